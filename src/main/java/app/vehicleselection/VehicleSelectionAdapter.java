/*
 * Feeds a RecyclerView with a list of vehicles, optionally preceded by one header row at position
 * 0. Callers fill the list through setItems, which copies into an internal list and redraws
 * everything. getItemCount, getItemViewType and toItemIndex together shift every adapter position
 * by one when the header is present. Vehicle rows get two debounced click handlers when they are
 * created. The handlers read the current listener fields on each click, so listeners may be set or
 * replaced after rows exist, and they report the clicked item with its index in the item list, not
 * its adapter position.
 */
package app.vehicleselection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VehicleSelectionBinding;
import app.binding.VehicleSelectionHeaderBinding;
import app.resources.ResourceString;
import app.ui.base.ThemeUtilsKt;

import com.prireto.landrover.incar.controller.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the item and its list index when a vehicle row itself is tapped; it may stay
     * null, in which case taps are dropped.
     */
    private Function2<? super VehicleSelectionListItem, ? super Integer, Unit> primaryClickListener;
    private final boolean hasHeader;
    private final List<VehicleSelectionListItem> items;
    private final boolean showWelcomeBackOptions;
    /**
     * Same contract as the primary listener, but fired by the welcome-back options view inside a
     * row.
     */
    private Function2<? super VehicleSelectionListItem, ? super Integer, Unit> secondaryClickListener;

    /**
     * Bit 1 of the mask makes hasHeader default to true and bit 2 does the same for
     * showWelcomeBackOptions; a cleared bit keeps the passed value. Example: mask 2 with z false
     * gives a header-less adapter with the options shown.
     */
    public /* synthetic */ VehicleSelectionAdapter(boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? true : z, (i & 2) != 0 ? true : z2);
    }

    public VehicleSelectionAdapter(boolean z, boolean z2) {
        this.hasHeader = z;
        this.showWelcomeBackOptions = z2;
        this.items = new ArrayList();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View type 0 is produced only for the header row and 1 for every vehicle row (see
        // getItemViewType); any other value throws.
        switch (i) {
            case 0:
                VehicleSelectionHeaderBinding inflate = VehicleSelectionHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
                viewHolder = new AddVehicleViewHolder(inflate);
                break;
            case 1:
                VehicleSelectionBinding inflate2 = VehicleSelectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f….context), parent, false)");
                VehicleViewHolder vehicleViewHolder = new VehicleViewHolder(inflate2);
                // Each created holder gets its own listener object, so the debounce time is
                // tracked per row view and per listener, not across the whole list.
                vehicleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    // Starts at 0, so the first click on a row always passes the time check.
                    private long lastClickTime;

                    @Override
                    public void onClick(View view) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Ignores clicks that follow the previous one within 500 ms
                        if (currentTimeMillis - lastClickTime > 500L) {
                            Function2<VehicleSelectionListItem, Integer, Unit> primaryClickListener2 = getPrimaryClickListener();
                            // The position is read at click time rather than captured at creation
                            // because holders are recycled across positions. NO_POSITION occurs
                            // while the row is being removed or before layout, and such clicks are
                            // dropped. With a header, adapter position 3 maps to item index 2.
                            int position = vehicleViewHolder.getAdapterPosition();
                            if (primaryClickListener2 != null && position != RecyclerView.NO_POSITION) {
                                primaryClickListener2.invoke(getItems().get(toItemIndex(position)), toItemIndex(position));
                            }
                            // Updated even when no listener is set, so such a click still starts a
                            // new 500 ms quiet window.
                            lastClickTime = currentTimeMillis;
                        }
                    }
                });
                // The options visibility is fixed here from the constructor flag, once per holder,
                // and is not changed when the row is rebound.
                vehicleViewHolder.bindWelcomeBackOptions(this.showWelcomeBackOptions, new View.OnClickListener() {
                    private long lastClickTime;

                    @Override
                    public void onClick(View view) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Ignores clicks that follow the previous one within 500 ms
                        if (currentTimeMillis - lastClickTime > 500L) {
                            Function2<VehicleSelectionListItem, Integer, Unit> secondaryClickListener2 = getSecondaryClickListener();
                            int position = vehicleViewHolder.getAdapterPosition();
                            if (secondaryClickListener2 != null && position != RecyclerView.NO_POSITION) {
                                secondaryClickListener2.invoke(getItems().get(toItemIndex(position)), toItemIndex(position));
                            }
                            lastClickTime = currentTimeMillis;
                        }
                    }
                });
                return vehicleViewHolder;
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Illegal item view type ", Integer.valueOf(i)));
        }
        return viewHolder;
    }

    public final Function2<VehicleSelectionListItem, Integer, Unit> getPrimaryClickListener() {
        return (Function2<VehicleSelectionListItem, Integer, Unit>) this.primaryClickListener;
    }

    public final void setPrimaryClickListener(Function2<? super VehicleSelectionListItem, ? super Integer, Unit> function2) {
        this.primaryClickListener = function2;
    }

    public final Function2<VehicleSelectionListItem, Integer, Unit> getSecondaryClickListener() {
        return (Function2<VehicleSelectionListItem, Integer, Unit>) this.secondaryClickListener;
    }

    public final void setSecondaryClickListener(Function2<? super VehicleSelectionListItem, ? super Integer, Unit> function2) {
        this.secondaryClickListener = function2;
    }

    public int getItemCount() {
        // One extra row is counted for the header, so an empty list with a header still shows one
        // row.
        return this.hasHeader ? this.items.size() + 1 : this.items.size();
    }

    public int getItemViewType(int i) {
        // Returns 0 only for position 0 when the header is on; without a header, position 0 is a
        // vehicle row.
        return (i != 0 || !this.hasHeader) ? 1 : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (getItemViewType(i) == 1) {
            // The cast guard skips binding if a holder of another class is passed for a vehicle
            // position.
            VehicleViewHolder vehicleViewHolder = viewHolder instanceof VehicleViewHolder ? (VehicleViewHolder) viewHolder : null;
            if (vehicleViewHolder != null) {
                vehicleViewHolder.bind(this.items.get(toItemIndex(i)));
            }
        }
    }

    /**
     * With a header, position 1 becomes index 0; otherwise positions pass through unchanged.
     * Position 0 with a header would give -1, which callers avoid by mapping only vehicle rows.
     */
    private final int toItemIndex(int i) {
        return this.hasHeader ? i - 1 : i;
    }

    public final List<VehicleSelectionListItem> getItems() {
        // Returns the live backing list, not a copy; changing it directly does not notify the
        // RecyclerView.
        return this.items;
    }

    public final List<VehicleSelectionListItem> setItems(List<VehicleSelectionListItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        List<VehicleSelectionListItem> list2 = this.items;
        // The list is cleared before copying, so passing the adapter's own list from getItems
        // leaves it empty. notifyDataSetChanged then redraws every row, including the header.
        list2.clear();
        list2.addAll(list);
        notifyDataSetChanged();
        return list2;
    }

    public final class AddVehicleViewHolder extends RecyclerView.ViewHolder {
        public AddVehicleViewHolder(VehicleSelectionHeaderBinding vehicleSelectionHeaderBinding) {
            super(vehicleSelectionHeaderBinding.getRoot());
            Intrinsics.checkNotNullParameter(vehicleSelectionHeaderBinding, "binding");
        }
    }

    public final class VehicleViewHolder extends RecyclerView.ViewHolder {
        private final VehicleSelectionBinding binding;

        public VehicleViewHolder(VehicleSelectionBinding vehicleSelectionBinding) {
            super(vehicleSelectionBinding.getRoot());
            Intrinsics.checkNotNullParameter(vehicleSelectionBinding, "binding");
            this.binding = vehicleSelectionBinding;
        }

        public final void bind(VehicleSelectionListItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            AppCompatImageView icon = this.binding.icon;
            // The icon is a drawable resource id. When the lookup yields null, the image is set to
            // null, which clears any icon left over from a recycled row.
            Drawable drawable = ContextCompat.getDrawable(this.itemView.getContext(), item.getIcon());
            Drawable tintedDrawable;
            if (drawable == null) {
                tintedDrawable = null;
            } else {
                Context context = this.itemView.getContext();
                // Tinted with the theme's themeOnSurface attribute so the icon follows the current
                // theme colors.
                tintedDrawable = ThemeUtilsKt.tintWithAttribute(drawable, context, R.attr.themeOnSurface);
            }
            icon.setImageDrawable(tintedDrawable);
            TextView name = this.binding.type;
            ResourceString nameText = item.getName();
            Context context = this.itemView.getContext();
            // Both text fields are resolved against the default locale on every bind.
            name.setText(nameText.resolve(context, java.util.Locale.getDefault()));
            TextView lastConnected = this.binding.lastConnected;
            ResourceString lastConnectedText = item.getLastConnected();
            Context context2 = this.itemView.getContext();
            lastConnected.setText(lastConnectedText.resolve(context2, java.util.Locale.getDefault()));
        }

        public final void bindWelcomeBackOptions(boolean z, View.OnClickListener onClickListener) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden options view takes no layout
            // space. The listener is attached even when the view is hidden.
            this.binding.welcomeBackVehicleOptions.setVisibility(z ? 0 : 8);
            this.binding.welcomeBackVehicleOptions.setOnClickListener(onClickListener);
        }
    }
}
