package unnamed

suspend fun CollectCoroutine(
    repository: PageSource,
    receiver: PageRequest
) {
    // A PageRequest is wrapped in a PageRequestCollector before collecting.
    repository.collect(PageRequestCollector(receiver))
}

suspend fun CollectCoroutine(
    repository: PageSource,
    receiver: PageFlow
) {
    // A PageFlow is passed to collect as it is.
    repository.collect(receiver)
}
