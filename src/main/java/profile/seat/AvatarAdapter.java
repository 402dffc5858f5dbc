/*
 * Feeds an avatar picker list in which row n shows the avatar type declared one place after index
 * n, so the first declared type is never offered. Each row's holder draws its avatar through
 * AvatarImageMapper. A tap on the avatar image reaches the handler set with setOnAvatarSelected,
 * along with that avatar type and its row position.
 */
package profile.seat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarPickerItemBinding;

import app.profile.model.AvatarType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAdapter extends RecyclerView.Adapter<AvatarViewHolder> {

    private Function2<? super AvatarType, ? super Integer, Unit> avatarClickHandler;

    /**
     * Row 0 maps to values()[1] and row 1 to values()[2]. This offset and getItemCount must change
     * together, or the last row indexes past the array.
     */
    private AvatarType computeAvatar( int position ) {
        // the first avatar type is skipped
        return AvatarType.values()[ position + 1 ];
    }

    @Override
    public int getItemCount() {
        return AvatarType.values().length - 1;
    }

    public final Function2<AvatarType, Integer, Unit> getOnAvatarSelected() {
        return ( Function2<AvatarType, Integer, Unit> ) this.avatarClickHandler;
    }

    @Override
    public void onBindViewHolder( AvatarViewHolder holder, int position ) {
        Intrinsics.checkNotNullParameter( holder, "holder" );
        holder.bindAvatar( computeAvatar( position ) );
    }

    @Override
    public AvatarViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        Intrinsics.checkNotNullParameter( parent, "parent" );
        AvatarPickerItemBinding binding = AvatarPickerItemBinding.inflate( LayoutInflater.from( parent.getContext() ), parent, false );
        Intrinsics.checkNotNullExpressionValue( binding, "inflate(LayoutInflater.f\u2026.context), parent, false)" );
        AvatarViewHolder holder = new AvatarViewHolder( binding );
        // Each holder gets its own listener, so the 500 ms window applies per row. lastClickTime
        // starts at 0, so a first tap always passes.
        holder.getBinding().avatar.setOnClickListener( new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick( View view ) {
                long currentTime = System.currentTimeMillis();
                // ignores clicks within 500 ms of the previous one
                if ( currentTime - this.lastClickTime > 500L ) {
                    Function2 handler = AvatarAdapter.this.getOnAvatarSelected();
                    // Read at click time because recycled holders are rebound to other rows.
                    // NO_POSITION means the row has no current place in the data.
                    int position = holder.getAdapterPosition();
                    if ( handler != null && position != RecyclerView.NO_POSITION ) {
                        handler.invoke( AvatarAdapter.this.computeAvatar( position ), position );
                    }
                    this.lastClickTime = currentTime;
                }
            }
        } );
        return holder;
    }

    public final void setOnAvatarSelected( Function2<? super AvatarType, ? super Integer, Unit> listener ) {
        this.avatarClickHandler = listener;
    }
}
