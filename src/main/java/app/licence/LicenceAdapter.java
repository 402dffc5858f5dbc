/*
 * RecyclerView adapter that shows one row per licence from the list given at construction.
 * onCreateViewHolder inflates an item binding, and onBindViewHolder passes the licence at the
 * bound position to the holder's bind. The list is held as given, so its current size sets the row
 * count.
 */
package app.licence;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OpenSourceLicenceItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LicenceAdapter extends RecyclerView.Adapter<LicenceViewHolder> {

    private final List<OssLicence> licences;

    public LicenceAdapter(List<OssLicence> licences) {
        Intrinsics.checkNotNullParameter(licences, "licences");
        this.licences = licences;
    }

    @Override
    public int getItemCount() {
        return licences.size();
    }

    @Override
    public void onBindViewHolder(LicenceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(licences.get(position));
    }

    @Override
    public LicenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        OpenSourceLicenceItemBinding binding = OpenSourceLicenceItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new LicenceViewHolder(binding);
    }
}
