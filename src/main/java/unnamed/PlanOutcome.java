package unnamed;

/** What choosing a plan asks for; implemented by Plan. */
public interface PlanOutcome {
}
