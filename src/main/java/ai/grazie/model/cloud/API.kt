/*
 * Endpoint objects implement this to expose their request path as a string.
 */
package ai.grazie.model.cloud

interface API {
    val path: String
}
