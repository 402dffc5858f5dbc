/*
 * Holds one inflated avatar picker row and sets its image from an avatar type through
 * AvatarImageMapper. The binding is exposed so the adapter can attach its click listener to the
 * avatar view.
 */
package profile.seat;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarPickerItemBinding;

import app.profile.model.AvatarType;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {

    private final AvatarPickerItemBinding binding;

    public AvatarViewHolder( AvatarPickerItemBinding binding ) {
        super( binding.getRoot() );
        this.binding = binding;
    }

    public final AvatarPickerItemBinding getBinding() {
        return binding;
    }

    public final void bindAvatar( AvatarType avatar ) {
        binding.avatar.setImageResource( AvatarImageMapper.getAvatarResource( avatar ) );
    }
}
