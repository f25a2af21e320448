/*
 * User states serialize by constant name, e.g. "WAITING"; unknown names fail decoding.
 */
package ai.grazie.model.auth

import kotlinx.serialization.Serializable

@Serializable
enum class GrazieUserState {
    ACTIVE,
    WAITING,
    LICENSE_DECLINED,
    GEO_BLOCKED,
    EAP_ENDED
}
