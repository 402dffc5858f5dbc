/*
 * Immutable value describing a tailgate: the feature it belongs to, the state of that experience
 * and the physical door state. All three parts are required and equality compares all three. The
 * two nested enums list the allowed states.
 */
package app.tailgate.model;

import jlr.api.incar.model.Feature;

import kotlin.jvm.internal.Intrinsics;

public final class Tailgate {
    private final DoorState doorState;
    private final Feature experience;
    private final ExperienceState experienceState;

    public Tailgate(Feature feature, ExperienceState experienceState, DoorState doorState) {
        // The null check reports the feature argument under the name "experience", matching the
        // field it is stored in.
        Intrinsics.checkNotNullParameter(feature, "experience");
        Intrinsics.checkNotNullParameter(experienceState, "experienceState");
        Intrinsics.checkNotNullParameter(doorState, "doorState");
        this.experience = feature;
        this.experienceState = experienceState;
        this.doorState = doorState;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Tailgate)) {
                return false;
            }
            Tailgate tailgate = (Tailgate) obj;
            return Intrinsics.areEqual(this.experience, tailgate.experience) && this.experienceState == tailgate.experienceState && this.doorState == tailgate.doorState;
        }
        return true;
    }

    public final DoorState getDoorState() {
        return this.doorState;
    }

    public final Feature getExperience() {
        return this.experience;
    }

    public final ExperienceState getExperienceState() {
        return this.experienceState;
    }

    public int hashCode() {
        // Combines the parts as (featureHash*31 + experienceStateHash)*31 + doorStateHash. Enum
        // hashes come from object identity, so the result can differ between runs and should not
        // be stored.
        return (((this.experience.hashCode() * 31) + this.experienceState.hashCode()) * 31) + this.doorState.hashCode();
    }

    public String toString() {
        return "Tailgate(experience=" + this.experience + ", experienceState=" + this.experienceState + ", doorState=" + this.doorState + ")";
    }

    public enum DoorState {
        Closed,
        Open,
        Blocked,
        Unknown
    }

    public enum ExperienceState {
        Started,
        Paused,
        Stopped
    }
}
