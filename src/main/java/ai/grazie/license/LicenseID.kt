/*
 * Holds a licence id string, serialized as an object with one key, id.
 */
package ai.grazie.license

import kotlinx.serialization.Serializable

@Serializable
data class LicenseID(val id: String)
