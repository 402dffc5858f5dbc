package app.incar.settings;

import app.core.Action;
import app.core.Result;
import app.profile.model.AvatarType;
import app.profile.model.Profile;
import java.util.List;
import jlr.api.incar.model.Seat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each operation takes a Continuation, making it a Kotlin suspend function seen from Java, and
 * completes with a Result<Unit>.
 */
public interface ProfileService extends Action {
	kotlinx.coroutines.flow.a_2<List<Profile>> observeSeats();

	Object activateProfile(Seat seat, int profileId, Continuation<? super Result<Unit>> continuation);

	Object deactivateProfile(Seat seat, int profileId, Continuation<? super Result<Unit>> continuation);

	Object createProfile(String name, Continuation<? super Result<Unit>> continuation);

	Object updateProfileName(int profileId, String name, Continuation<? super Result<Unit>> continuation);

	Object deleteProfile(int profileId, Continuation<? super Result<Unit>> continuation);

	/**
	 * The pin arrives as a char array, not a String.
	 */
	Object syncInControl(Seat seat, int profileId, char[] pin, boolean savePin, Continuation<? super Result<Unit>> continuation);

	Object updateProfileAvatar(int profileId, AvatarType type, Continuation<? super Result<Unit>> continuation);
}
