/*
 * Shows five massage directions in a carousel, each as an image and a title taken from Android
 * resources. The item list and the zone-to-position map are kept in the same order, so positionOf
 * and directionAt translate between a MassageZone and its carousel index: Rolling is 0, Up 1, Down
 * 2, UpperBack 3, LowerBack 4. Every holder inflates the same carousel item layout, and binding
 * reads the item at the bound position.
 */
package app.massage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prireto.landrover.incar.controller.R;

import app.binding.CarouselItemImageBinding;
import massage.MassageZone;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MassageDirectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final class MassageDirectionViewHolder extends RecyclerView.ViewHolder {
		private final CarouselItemImageBinding binding;

		public MassageDirectionViewHolder(CarouselItemImageBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public final void bindItem(MassageDirectionAdapter.MassageDirectionItem resData) {
			this.binding.image.setImageResource(resData.getDrawableRes());
			// getText resolves the string resource through the item view's context, so any styling
			// in the resource is kept.
			this.binding.title.setText(itemView.getContext().getText(resData.getStringRes()));
		}
	}

	public static final class MassageDirectionItem {
		private final int drawableRes;
		private final int stringRes;

		/**
		 * The string resource is the first argument and the drawable the second, unlike the field
		 * order.
		 */
		public MassageDirectionItem(int stringRes, int drawableRes) {
			this.stringRes = stringRes;
			this.drawableRes = drawableRes;
		}

		public final int getDrawableRes() {
			return this.drawableRes;
		}

		public final int getStringRes() {
			return this.stringRes;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof MassageDirectionAdapter.MassageDirectionItem)) return false;
			MassageDirectionAdapter.MassageDirectionItem other = (MassageDirectionAdapter.MassageDirectionItem) obj;
			if (this.stringRes != other.stringRes) return false;
			return this.drawableRes == other.drawableRes;
		}

		@Override
		public int hashCode() {
			// Equal items give equal hashes; for example, string 3 and drawable 5 give 3 * 31 + 5
			// = 98, and large resource ids simply wrap in int arithmetic.
			return ((this.stringRes * 31) + this.drawableRes);
		}

		@Override
		public String toString() {
			return "ItemResData(stringRes=" + this.stringRes + ", drawableRes=" + this.drawableRes + ")";
		}
	}

	/**
	 * This order must match the positions in directionToPosition, because binding uses the adapter
	 * position as the list index.
	 */
	private final List<MassageDirectionItem> items = CollectionsKt.listOf(new MassageDirectionItem[]{
		new MassageDirectionItem(R.string.massage_direction_rolling, R.drawable.ic_massage_direction_rolling),
		new MassageDirectionItem(R.string.massage_direction_up, R.drawable.ic_massage_direction_up),
		new MassageDirectionItem(R.string.massage_direction_down, R.drawable.ic_massage_direction_down),
		new MassageDirectionItem(R.string.massage_direction_upper_back, R.drawable.ic_massage_direction_upper_back),
		new MassageDirectionItem(R.string.massage_direction_lower_back, R.drawable.ic_massage_direction_lower_back)
	});
	private final Map<MassageZone, Integer> directionToPosition = MapsKt.mapOf(
		TuplesKt.to(MassageZone.Rolling, 0),
		TuplesKt.to(MassageZone.Up, 1),
		TuplesKt.to(MassageZone.Down, 2),
		TuplesKt.to(MassageZone.UpperBack, 3),
		TuplesKt.to(MassageZone.LowerBack, 4)
	);

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Holders of any other type are skipped without binding.
		MassageDirectionViewHolder viewHolder = (holder instanceof MassageDirectionViewHolder) ? (MassageDirectionViewHolder) holder : null;
		if (viewHolder != null) viewHolder.bindItem(this.items.get(position));
	}

	public final int positionOf(MassageZone direction) {
		Integer position;
		// Returns -1 for a null zone or for one that has no entry in the map.
		if (direction == null || (position = this.directionToPosition.get(direction)) == null) {
			position = -1;
		}
		return position.intValue();
	}

	@Override
	public MassageDirectionAdapter.MassageDirectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		CarouselItemImageBinding binding = CarouselItemImageBinding.inflate(
			LayoutInflater.from(parent.getContext()),
			parent,
			false
		);
		return new MassageDirectionViewHolder(binding);
	}

	// Direction at the given position, taken from the entries whose position matches.
	public final MassageZone directionAt(final int position) {
		Map<MassageZone, Integer> positions = this.directionToPosition;
		Map<MassageZone, Integer> matches = new LinkedHashMap<>();
		for (Map.Entry<MassageZone, Integer> entry : positions.entrySet()) {
			// Scans every entry rather than indexing, so a position outside 0 to 4 yields null.
			// mapOf keeps insertion order, so if two zones shared a position, the one listed
			// earlier would win.
			if (((Number) entry.getValue()).intValue() == position) {
				matches.put(entry.getKey(), entry.getValue());
			}
		}
		return (MassageZone) CollectionsKt.firstOrNull(matches.keySet());
	}
}
