/*
 * Checks the endpoint contract through JSON round trips with default kotlinx Json. The tests pin
 * endpoint paths and request fields. They check the token shape of access requests and responses
 * for each product. They check that user state is carried by name. One test chains a decoded
 * licence into the licence access request. Because the tests compare exact strings and equals
 * results, any change to a field name, a key or a path breaks them.
 */
package ai.grazie.auth.model.api

import ai.grazie.auth.model.SSO
import ai.grazie.license.JBALicense
import ai.grazie.license.LicenseID
import ai.grazie.model.auth.GrazieUserState
import ai.grazie.model.cloud.API
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

@Suppress("DEPRECATION")
class AuthAPITest {
    @Test
    fun `API objects give their paths`() {
        // The paths are compared as a list, so the order of this list must match the expected
        // list.
        val apis: List<API> = listOf(AuthAPI.Admin.Login, AuthAPI.JetBrainsJWT.Invite, AuthAPI.ViaDirectSso, AuthAPI.Logout, AuthAPI.Toolbox.Success, AuthAPI.EapEnded)
        // Toolbox.Success maps to /auth/toolbox/code and EapEnded to /auth/eap-finished, so a path
        // need not echo its object's name.
        assertEquals(
            listOf("/admin/auth/login", "/auth/jetbrains-jwt/invite", "/auth/via-direct-sso", "/auth/logout", "/auth/toolbox/code", "/auth/eap-finished"),
            apis.map { it.path },
        )
        assertEquals(SSO.JETBRAINS, AuthAPI.ViaDirectSso.Request(SSO.JETBRAINS, "/home").sso)
        assertEquals("/home", AuthAPI.Logout.Request("/home").redirectBackTo)
    }

    @Test
    fun `product access requests decode and responses encode a token`() {
        // assertEquals uses equals, so decoded requests must compare by content, not by identity.
        assertEquals(AuthAPI.YouTrack.ProvideAccess.Request("n", "c"), Json.decodeFromString<AuthAPI.YouTrack.ProvideAccess.Request>("""{"licenseName":"n","licenseCode":"c"}"""))
        assertEquals(AuthAPI.IdeServices.ProvideAccess.Request("l"), Json.decodeFromString<AuthAPI.IdeServices.ProvideAccess.Request>("""{"license":"l"}"""))
        assertEquals(AuthAPI.Datalore.ProvideAccess.Request("l"), Json.decodeFromString<AuthAPI.Datalore.ProvideAccess.Request>("""{"license":"l"}"""))
        // Default Json writes no whitespace and keeps declaration order, so the strings must match
        // exactly.
        assertEquals("""{"token":"t"}""", Json.encodeToString(AuthAPI.YouTrack.ProvideAccess.Response("t")))
        assertEquals("""{"token":"t"}""", Json.encodeToString(AuthAPI.IdeServices.ProvideAccess.Response("t")))
        assertEquals("""{"token":"t"}""", Json.encodeToString(AuthAPI.Datalore.ProvideAccess.Response("t")))
        // A missing licenseCode must be rejected rather than given a default.
        assertThrows<SerializationException> { Json.decodeFromString<AuthAPI.YouTrack.ProvideAccess.Request>("""{"licenseName":"n"}""") }
    }

    @Test
    fun `user state travels by its name`() {
        // One literal serves three response types because all of them read the state under the
        // same key.
        val json = """{"state":"WAITING"}"""
        assertEquals(json, Json.encodeToString(AuthAPI.JetBrainsJWT.UserInfo.Response(GrazieUserState.WAITING)))
        assertEquals(AuthAPI.JetBrainsJWT.Register.Response(GrazieUserState.WAITING), Json.decodeFromString<AuthAPI.JetBrainsJWT.Register.Response>(json))
        assertEquals(AuthAPI.JetBrainsJWT.Invite.Response(GrazieUserState.WAITING), Json.decodeFromString<AuthAPI.JetBrainsJWT.Invite.Response>(json))
        // A name outside the enum throws rather than falling back to some state.
        assertThrows<SerializationException> { Json.decodeFromString<AuthAPI.JetBrainsJWT.UserInfo.Response>("""{"state":"UNKNOWN"}""") }
    }

    @Test
    fun `an obtained licence is provided by its id`() {
        // The licence is nested twice: license, then licenseId, then id.
        val obtained = Json.decodeFromString<AuthAPI.JetBrainsJWT.License.ObtainGrazieLite.Response>("""{"license":{"licenseId":{"id":"L"}}}""")
        assertEquals(JBALicense(LicenseID("L")), obtained.license)
        // An explicit null licence decodes to null, which is the no-licence case.
        assertEquals(null, Json.decodeFromString<AuthAPI.JetBrainsJWT.License.ObtainGrazieLite.Response>("""{"license":null}""").license)
        // The obtained id is reused as it stands, so it must re-encode to the same nested shape;
        // if decoding gave null, !! fails the test.
        assertEquals("""{"licenseId":{"id":"L"}}""", Json.encodeToString(AuthAPI.JetBrainsJWT.ProvideAccess.License.Request(obtained.license!!.licenseId)))
        // The licence access response carries the user state alongside the token.
        assertEquals(
            AuthAPI.JetBrainsJWT.ProvideAccess.License.Response(GrazieUserState.ACTIVE, "t"),
            Json.decodeFromString<AuthAPI.JetBrainsJWT.ProvideAccess.License.Response>("""{"state":"ACTIVE","token":"t"}"""),
        )
    }
}
