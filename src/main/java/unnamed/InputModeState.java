/*
 * Immutable value of seven input mode settings: two booleans, two int versions and three names.
 * copy$default builds a changed copy. equals, hashCode and toString each cover every field, so
 * states with equal values compare equal and hash alike.
 */
package unnamed;

public final class InputModeState {
    public final boolean quanPin;
    public final int codeTableVersion;
    public final boolean disableDatabase;
    public final int assistCodePlanVersion;
    public final String inputPlanName;
    public final String assistPlanName;
    public final String codeTableName;

    public InputModeState(boolean quanPin, int codeTableVersion, boolean disableDatabase, int assistCodePlanVersion, String inputPlanName, String assistPlanName, String codeTableName) {
        this.quanPin = quanPin;
        this.codeTableVersion = codeTableVersion;
        this.disableDatabase = disableDatabase;
        this.assistCodePlanVersion = assistCodePlanVersion;
        this.inputPlanName = inputPlanName;
        this.assistPlanName = assistPlanName;
        this.codeTableName = codeTableName;
    }

    /**
     * Each set bit of mask discards the passed argument and keeps the field from inputModeState
     * instead: 1 quanPin, 2 codeTableVersion, 4 disableDatabase, 8 assistCodePlanVersion, 16
     * inputPlanName, 32 assistPlanName, 64 codeTableName. Example: mask 126 takes only the new
     * quanPin and copies the other six fields.
     */
    public static InputModeState copy$default(InputModeState inputModeState, boolean quanPin, int codeTableVersion, boolean disableDatabase, int assistCodePlanVersion, String inputPlanName, String assistPlanName, String codeTableName, int mask) {
        if ((mask & 1) != 0) {
            quanPin = inputModeState.quanPin;
        }
        if ((mask & 2) != 0) {
            codeTableVersion = inputModeState.codeTableVersion;
        }
        if ((mask & 4) != 0) {
            disableDatabase = inputModeState.disableDatabase;
        }
        if ((mask & 8) != 0) {
            assistCodePlanVersion = inputModeState.assistCodePlanVersion;
        }
        if ((mask & 16) != 0) {
            inputPlanName = inputModeState.inputPlanName;
        }
        if ((mask & 32) != 0) {
            assistPlanName = inputModeState.assistPlanName;
        }
        if ((mask & 64) != 0) {
            codeTableName = inputModeState.codeTableName;
        }
        return new InputModeState(quanPin, codeTableVersion, disableDatabase, assistCodePlanVersion, inputPlanName, assistPlanName, codeTableName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputModeState)) {
            return false;
        }
        InputModeState otherState = (InputModeState) other;
        if (this.quanPin != otherState.quanPin) {
            return false;
        }
        if (this.codeTableVersion != otherState.codeTableVersion) {
            return false;
        }
        if (this.disableDatabase != otherState.disableDatabase) {
            return false;
        }
        if (this.assistCodePlanVersion != otherState.assistCodePlanVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputPlanName, otherState.inputPlanName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assistPlanName, otherState.assistPlanName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeTableName, otherState.codeTableName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. Each field is
        // folded into the running value with a multiplier of 31.
        int i = ((((this.quanPin ? 1231 : 1237) * 31 + this.codeTableVersion) * 31 + (this.disableDatabase ? 1231 : 1237)) * 31 + this.assistCodePlanVersion) * 31;
        int inputHash = StringHelpers.hashStep(this.inputPlanName, i, 31);
        int assistHash = StringHelpers.hashStep(this.assistPlanName, inputHash, 31);
        // The two plan names go through StringHelpers.hashStep with the running value.
        // codeTableName is hashed with hashCode directly, so it must be non-null when this is
        // called.
        return this.codeTableName.hashCode() + assistHash;
    }

    @Override
    public final String toString() {
        // Prints all seven fields in declaration order, so states that are equal print the same
        // text.
        return "InputModeState(quanPin=" + this.quanPin + ", codeTableVersion=" + this.codeTableVersion + ", disableDatabase=" + this.disableDatabase + ", assistCodePlanVersion=" + this.assistCodePlanVersion + ", inputPlanName=" + this.inputPlanName + ", assistPlanName=" + this.assistPlanName + ", codeTableName=" + this.codeTableName + ")";
    }
}
