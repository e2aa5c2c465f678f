package unnamed

/** The plans of each type on this device: the built-in ones and the user's own, from [store]. */
class PlanCatalog(private val store: InputSchemeStore) {

    /** The names of the built-in plans of [type], in their fixed order. */
    fun builtInPlanNames(type: PlanType): List<String> =
        InputSchemeStore.getBuiltInNames(resourceOf(type)).map { it as String }

    /** Every plan of [type], built-in ones first, then the user's own sorted by name. */
    fun plans(type: PlanType): List<PlanEntry> =
        store.listSchemes(resourceOf(type)).map { it as PlanEntry }

    /**
     * The when covers every PlanType, so a new type must be mapped here.
     */
    private fun resourceOf(type: PlanType): DictionaryResource = when (type) {
        PlanType.SHUANGPIN -> DictionaryResource.SHUANGPIN
        PlanType.ASSIST -> DictionaryResource.ASSIST
        PlanType.CODE_TABLE -> DictionaryResource.CODE_TABLE
    }
}
