/*
 * Shows five massage programs in a carousel, each as an image and a title from Android resources.
 * The items list and modeToPosition share one order, so positionOf and modeAt convert between a
 * MassageProgram and its index: Wave 0, Pulse 1, PulseDuo 2, Combination 3, HotStone 4. Holders
 * inflate a carousel item layout and bind by adapter position.
 */
package app.massage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CarouselItemImageBinding;
import massage.MassageProgram;

import com.prireto.landrover.incar.controller.R;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MassageTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final class MassageTypeViewHolder extends RecyclerView.ViewHolder {
		private final CarouselItemImageBinding binding;

		public MassageTypeViewHolder(CarouselItemImageBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public final void bindItem(MassageTypeAdapter.MassageTypeItem resData) {
			this.binding.image.setImageResource(resData.getDrawableRes());
			// The title is loaded through getText, so styling in the string resource survives.
			this.binding.title.setText(itemView.getContext().getText(resData.getStringRes()));
		}
	}

	public static final class MassageTypeItem {
		private final int drawableRes;
		private final int stringRes;

		/**
		 * Arguments come string first, drawable second.
		 */
		public MassageTypeItem(int stringRes, int drawableRes) {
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
			if (!(obj instanceof MassageTypeAdapter.MassageTypeItem)) return false;
			MassageTypeAdapter.MassageTypeItem other = (MassageTypeAdapter.MassageTypeItem) obj;
			if (this.stringRes != other.stringRes) return false;
			return this.drawableRes == other.drawableRes;
		}

		@Override
		public int hashCode() {
			// Example: string 2 and drawable 7 hash to 2 * 31 + 7 = 69; overflow on large ids
			// wraps and stays consistent with equals.
			return ((this.stringRes * 31) + this.drawableRes);
		}

		@Override
		public String toString() {
			return "ItemResData(stringRes=" + this.stringRes + ", drawableRes=" + this.drawableRes + ")";
		}
	}

	/**
	 * Reordering this list without updating modeToPosition would make positionOf and modeAt point
	 * at the wrong card.
	 */
	private final List<MassageTypeItem> items = CollectionsKt.listOf(new MassageTypeItem[]{
		new MassageTypeItem(R.string.massage_type_wave, R.drawable.ic_massage_type_wave),
		new MassageTypeItem(R.string.massage_type_pulse, R.drawable.ic_massage_type_pulse),
		new MassageTypeItem(R.string.massage_type_pulse_duo, R.drawable.ic_massage_type_pulse_duo),
		new MassageTypeItem(R.string.massage_type_combination, R.drawable.ic_massage_type_combination),
		new MassageTypeItem(R.string.massage_type_hot_stone, R.drawable.ic_massage_type_hot_stone)
	});
	private final Map<MassageProgram, Integer> modeToPosition = MapsKt.mapOf(
		TuplesKt.to(MassageProgram.Wave, 0),
		TuplesKt.to(MassageProgram.Pulse, 1),
		TuplesKt.to(MassageProgram.PulseDuo, 2),
		TuplesKt.to(MassageProgram.Combination, 3),
		TuplesKt.to(MassageProgram.HotStone, 4)
	);

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MassageTypeViewHolder viewHolder = (holder instanceof MassageTypeViewHolder) ? (MassageTypeViewHolder) holder : null;
		// items.get throws for a position beyond the five entries, and a holder of another type is
		// left unbound.
		if (viewHolder != null) viewHolder.bindItem(this.items.get(position));
	}

	public final int positionOf(MassageProgram mode) {
		Integer position = this.modeToPosition.get(mode);
		// A program with no entry maps to -1; the Integer is unboxed only after the null check.
		return (position == null) ? -1 : position;
	}

	@Override
	public MassageTypeAdapter.MassageTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		CarouselItemImageBinding binding = CarouselItemImageBinding.inflate(
			LayoutInflater.from(parent.getContext()),
			parent,
			false
		);
		return new MassageTypeViewHolder(binding);
	}

	// Mode at the given position, or null if no mode sits there.
	public final MassageProgram modeAt(final int position) {
		Map.Entry<MassageProgram, Integer> match = null;
		// Linear scan that stops at the first entry whose value equals position; for example,
		// position 2 returns PulseDuo and position 5 leaves match null.
		Iterator<Map.Entry<MassageProgram, Integer>> iterator = this.modeToPosition.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<MassageProgram, Integer> next = iterator.next();
			if (((Number) next.getValue()).intValue() == position) {
				match = next;
				break;
			}
		}
		return (match == null) ? null : (MassageProgram) match.getKey();
	}
}
