package app.licence;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BulletSpan;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OpenSourceLicenceItemBinding;
import app.ui.base.ThemeUtilsKt;
import app.util.BrowserLauncher;
import app.util.SubstringLocator;

import com.prireto.landrover.incar.controller.R;

import fa.n_2;

import kotlin.collections.CollectionsKt;

public final class LicenceViewHolder extends RecyclerView.ViewHolder {

    private final OpenSourceLicenceItemBinding binding;

    public LicenceViewHolder(OpenSourceLicenceItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(OssLicence licence) {
        binding.openSourceLicenceTitle.setText(licence.getName());

        binding.openSourceLicenceButton.setOnClickListener(v ->
                BrowserLauncher.open(itemView.getContext(), licence.getUrl())
        );

        // Process libraries
        String text = CollectionsKt.joinToString$default(licence.getLibraries(), "\n", null, null, 0, null, null, 62, null);
        SpannableString spannableString = new SpannableString(text);
        for (String item : licence.getLibraries()) {
            int bulletGapWidth = itemView
                    .getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.spacing_small);
            BulletSpan bulletSpan = new BulletSpan(
                    bulletGapWidth,
                    ThemeUtilsKt.getAttributeColor(itemView.getContext(), R.attr.themeOnSurface, -1)
            );

            n_2<Integer, Integer> range = SubstringLocator.locate(text, item);
            if (range != null) {
                spannableString.setSpan(
                        bulletSpan,
                        range.c(),
                        range.d(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
            }
        }

        binding.openSourceLicenceLibraries.setText(spannableString);
    }
}
