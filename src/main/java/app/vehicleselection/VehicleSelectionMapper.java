/*
 * Turns session vehicles into list items for the selection screen, most recently connected first.
 * toListItems sorts a copy with RecentFirstComparator and maps each vehicle through toListItem.
 * toListItem picks the icon from the vehicle's model, builds the name with buildDisplayName, and
 * formats the connection time with lastConnectedText against the injected clock's current time.
 */
package app.vehicleselection;

import app.core.Clock;
import app.resources.ResourceString;

import com.prireto.landrover.incar.controller.R;

import formatting.ClimateDataSource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jlr.api.incar.model.Model;
import jlr.api.incar.model.ModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import session.Vehicle;

public final class VehicleSelectionMapper {
    private final ClimateDataSource prettifier;
    private final Clock timeProvider;

    public VehicleSelectionMapper(ClimateDataSource climateDataSource, Clock clock) {
        Intrinsics.checkNotNullParameter(climateDataSource, "prettifier");
        Intrinsics.checkNotNullParameter(clock, "timeProvider");
        this.prettifier = climateDataSource;
        this.timeProvider = clock;
    }

    public final List<VehicleSelectionListItem> toListItems(List<Vehicle> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // sortedWith returns a new list, so the caller's list keeps its order. The sort is stable,
        // so vehicles with equal times stay in input order.
        Iterable<Vehicle> sortedWith = CollectionsKt.sortedWith(list, new RecentFirstComparator<>());
        ArrayList<VehicleSelectionListItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        for (Vehicle toListItem : sortedWith) {
            arrayList.add(toListItem(toListItem));
        }
        return arrayList;
    }

    private final VehicleSelectionListItem toListItem(Vehicle vehicle) {
        String id = vehicle.getId();
        Vehicle.VehicleConfiguration configuration = vehicle.getConfiguration();
        // A missing configuration or model is passed to orUnknown as null, so every vehicle still
        // gets an icon id.
        return new VehicleSelectionListItem(id, ModelKt.orUnknown(configuration == null ? null : configuration.getModel()).getIconID(), buildDisplayName(vehicle), lastConnectedText(vehicle.getConnectedAt().getTime()));
    }

    private final ResourceString buildDisplayName(Vehicle vehicle) {
        // An empty user-set name falls back to the model's display-name resource. If there is no
        // configuration, no model or no display-name id, it falls back to the generic
        // unknown-vehicle string. A non-empty name is used as literal text.
        if (vehicle.getName().length() == 0) {
            Vehicle.VehicleConfiguration configuration = vehicle.getConfiguration();
            Model model = null;
            if (configuration != null) {
                Model model2 = configuration.getModel();
                if (model2 != null) {
                    model = ModelKt.orUnknown(model2);
                }
            }
            Integer displayNameID = model == null ? null : model.getDisplayNameID();
            return new ResourceString(displayNameID == null ? R.string.general_vehicle_unknown : displayNameID.intValue());
        }
        return new ResourceString(vehicle.getName());
    }

    public final ResourceString lastConnectedText(Long l) {
        // A null time is passed to the formatter as 0, and the formatted result fills the
        // vehicle_selection_last_connected string.
        ResourceString resourceString = new ResourceString(R.string.vehicle_selection_last_connected, this.prettifier.prettify(l == null ? 0 : l.longValue(), this.timeProvider.nowMillis()));
        return resourceString;
    }

    // Orders vehicles by their last connection time, most recent first
    public static final class RecentFirstComparator<T> implements Comparator {
        @Override
        public final int compare(Object t, Object t2) {
            // The arguments are swapped (second before first) so the sort runs descending: with
            // times 100 and 200, the vehicle at 200 comes first.
            return ComparisonsKt.compareValues(Long.valueOf(((Vehicle) t2).getConnectedAt().getTime()), Long.valueOf(((Vehicle) t).getConnectedAt().getTime()));
        }
    }
}
