/*
 * Declares the route paths and payload shapes for authentication endpoints as nested singleton
 * objects under AuthAPI. Each leaf object implements API by overriding path with a fixed string.
 * Some leaves also nest Request and Response data classes for the body sent and received on that
 * route. Callers reach a route by its qualified chain, for example
 * AuthAPI.YouTrack.ProvideAccess.path. Grouping objects such as YouTrack or Extension carry no
 * path themselves.
 */
package ai.grazie.auth.model.api

import ai.grazie.auth.model.SSO
import ai.grazie.license.JBALicense
import ai.grazie.license.LicenseID
import ai.grazie.model.auth.GrazieUserState
import ai.grazie.model.cloud.API
import kotlinx.serialization.Serializable

object AuthAPI {
    object Login : API { override val path = "/auth/login" }

    /**
     * Admin.Login shares its simple name with AuthAPI.Login, so code that imports both must
     * qualify them.
     */
    object Admin {
        object Login : API { override val path = "/admin/auth/login" }
    }

    object Google : API { override val path = "/auth/google" }

    object JetBrains : API { override val path = "/auth/jetbrains" }
    object YouTrack {
        object ProvideAccess : API {
            override val path = "/auth/youtrack/provide-access"

            /**
             * License name and code travel as two separate strings here, whereas the IdeServices
             * and Datalore requests take a single license string.
             */
            @Serializable
            data class Request(val licenseName: String, val licenseCode: String)

            @Serializable
            data class Response(val token: String)
        }
    }

    object IdeServices {
        object ProvideAccess : API {
            override val path = "/auth/ides/provide-access"

            @Serializable
            data class Request(val license: String)

            @Serializable
            data class Response(val token: String)
        }
    }

    object Datalore {
        object ProvideAccess : API {
            override val path = "/auth/datalore/provide-access"

            @Serializable
            data class Request(val license: String)

            @Serializable
            data class Response(val token: String)
        }
    }

    object JetBrainsJWT {
        object UserInfo : API {
            override val path = "/auth/jetbrains-jwt/user-info"

            /**
             * UserInfo and Register both answer with only the user state and no token.
             */
            @Serializable
            data class Response(val state: GrazieUserState)
        }

        object Register : API {
            override val path = "/auth/jetbrains-jwt/register"

            @Serializable
            data class Response(val state: GrazieUserState)
        }

        /**
         * Every reference to Invite triggers a compiler deprecation warning, which keeps its
         * remaining uses visible.
         */
        @Deprecated("Invite mechanism is deprecated")
        object Invite : API {
            override val path = "/auth/jetbrains-jwt/invite"

            @Serializable
            data class Request(val inviteCode: String)

            @Serializable
            data class Response(val state: GrazieUserState)
        }

        object License {
            object ObtainGrazieLite : API {
                override val path = "/auth/jetbrains-jwt/license/obtain/grazie-lite"

                /**
                 * License is nullable, so a successful response may carry no license at all.
                 */
                @Serializable
                data class Response(val license: JBALicense?)
            }
        }

        object ProvideAccess {
            object License: API {
                override val path = "/auth/jetbrains-jwt/provide-access/license"

                @Serializable
                data class Request(val licenseId: LicenseID)

                /**
                 * Unlike the other JetBrainsJWT responses, this one returns a token alongside the
                 * user state.
                 */
                @Serializable
                data class Response(val state: GrazieUserState, val token: String)

            }
        }
    }

    object Waiting : API { override val path = "/auth/waiting" }
    object License {
        object Declined : API { override val path = "/auth/license/declined" }
        object Failure : API { override val path = "/auth/license/failure" }
    }

    object ViaDirectSso : API {
        override val path = "/auth/via-direct-sso"

        /**
         * The path field here is a payload value, separate from the route path of the enclosing
         * object.
         */
        data class Request(val sso: SSO, val path: String)
    }

    object Logout : API {
        override val path = "/auth/logout"

        data class Request(val redirectBackTo: String)
    }

    object Toolbox {
        object Success: API {
            /**
             * The route ends in /code even though the object is named Success.
             */
            override val path: String = "/auth/toolbox/code"
        }

        object Waitlist: API {
            override val path: String = "/auth/toolbox/wait-list"
        }
    }

    object Extension {
        /**
         * This path sits under /auth/extension-uninstall, not the /auth/browser-extension prefix
         * used by Login below.
         */
        object Uninstall : API { override val path: String = "/auth/extension-uninstall" }

        object Login {
            object Auth : API { override val path: String = "/auth/browser-extension/login/auth" }
            object Token : API { override val path: String = "/auth/browser-extension/login/token" }
            object Success : API { override val path: String = "/auth/browser-extension/login/success" }
            object Error : API { override val path: String = "/auth/browser-extension/login/error" }
        }
    }

    object GeoBlock : API { override val path = "/auth/geo-block" }

    /**
     * The path is exposed through a getter, which returns the same literal on every access.
     */
    object EapEnded : API { override val path: String get() = "/auth/eap-finished" }
}
