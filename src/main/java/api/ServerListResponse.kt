package api

/** HTTP status code and body text of a backend response. */
data class ServerListResponse(
    @JvmField val code: Int,
    @JvmField val body: String
)
