package unnamed

internal suspend fun PageRequest.runScoped(
    value: Any?,
    handler: suspend (Any?) -> Unit
) {
    val request = this

    // The handler finishes before the request is processed with Unit.
    handler(value)

    request.process(Unit)
}
