/*
 * Wraps a licence identifier, so it serializes as a nested licenseId object.
 */
package ai.grazie.license

import kotlinx.serialization.Serializable

@Serializable
data class JBALicense(val licenseId: LicenseID)
