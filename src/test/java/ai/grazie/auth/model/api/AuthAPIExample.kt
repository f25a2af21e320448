/*
 * Prints sample endpoint paths, then one request encoded to JSON and one response decoded from
 * JSON.
 */
package ai.grazie.auth.model.api

import kotlinx.serialization.json.Json

fun main() {
    listOf(AuthAPI.Login, AuthAPI.YouTrack.ProvideAccess, AuthAPI.JetBrainsJWT.UserInfo, AuthAPI.EapEnded).forEach { println(it.path) }
    // The positional arguments become licenseName and licenseCode.
    println(Json.encodeToString(AuthAPI.YouTrack.ProvideAccess.Request("my-licence", "secret-code")))
    println(Json.decodeFromString<AuthAPI.JetBrainsJWT.UserInfo.Response>("""{"state":"ACTIVE"}"""))
}
