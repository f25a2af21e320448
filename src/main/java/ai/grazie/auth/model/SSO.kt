/*
 * Lists the two single sign-on providers a direct SSO request can name.
 */
package ai.grazie.auth.model

enum class SSO {
    GOOGLE,
    JETBRAINS
}
