/*
 * Turns a list of profiles into selection items for the profile list, ordered by ascending profile
 * id. Each profile contributes its id, avatar, name, linked state, seat position and editable
 * flag. Sorting produces a new list, so the input list is left unchanged.
 */
package profile.seat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.profile.model.Profile;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemMapper {

    private ProfileSelectionItem toProfileItem( Profile profile ) {
        // Keeps only whether the profile is linked from its link state; the other fields are
        // copied across directly.
        return new ProfileSelectionItem(
                profile.getId(),
                profile.getAvatar(),
                profile.getName(),
                profile.getLinkState().isLinked(),
                profile.getPosition(),
                profile.isEditable()
        );
    }

    /** The name ProfilesViewModel maps its list by. */
    public final List<ProfileSelectionItem> toProfileItemList( List<Profile> items ) {
        return toProfileItems(items);
    }

    /**
     * Profiles with ids 3, 1, 2 come out as items for 1, 2, 3. Equal ids keep their input order
     * because sortedWith is stable.
     */
    public final List<ProfileSelectionItem> toProfileItems( List<Profile> items ) {
        Intrinsics.checkNotNullParameter( items, "items" );
        Iterable sorted = CollectionsKt.sortedWith( items, new Comparator() {
            @Override
            public final int compare( Object o, Object o2 ) {
                return ComparisonsKt.compareValues( ( ( Profile ) o ).getId(), ( ( Profile ) o2 ).getId() );
            }
        } );
        // The result is presized to the input size, because the sorted result is a collection.
        Collection result = new ArrayList( CollectionsKt.collectionSizeOrDefault( sorted, 10 ) );
        Iterator iterator = sorted.iterator();
        while ( iterator.hasNext() ) {
            Object item = iterator.next();
            Profile it = ( Profile ) item;
            ProfileSelectionItem mapped = this.toProfileItem( it );
            result.add( mapped );
        }
        return ( List<ProfileSelectionItem> ) result;
    }
}
