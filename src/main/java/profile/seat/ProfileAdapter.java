/*
 * Lists profile selection items in a RecyclerView, with one ProfileViewHolder per row. The adapter
 * owns its item list, which setItems replaces wholesale. It passes the vehicle's hand of drive to
 * every holder so seat labels can name the driver seat. Row taps are debounced to one per 500 ms
 * per row and go to the listener set with setItemClickListener, together with the tapped item and
 * its position.
 */
package profile.seat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileSelectionBinding;

import java.util.ArrayList;
import java.util.List;

import jlr.api.incar.model.HandOfDrive;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {

    private final HandOfDrive handOfDrive;
    /**
     * Only setItems changes this list. Binding and click handling both read it by position, so
     * they rely on it matching what the RecyclerView was last notified of.
     */
    private final List<ProfileSelectionItem> items = new ArrayList();
    private Function2<? super ProfileSelectionItem, ? super Integer, Unit> itemClickListener;

    public ProfileAdapter( HandOfDrive handOfDrive ) {
        super();
        Intrinsics.checkNotNullParameter( handOfDrive, "handOfDrive" );
        this.handOfDrive = handOfDrive;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final Function2<ProfileSelectionItem, Integer, Unit> getItemClickListener() {
        return ( Function2<ProfileSelectionItem, Integer, Unit> ) this.itemClickListener;
    }

    public final void setItemClickListener( Function2<? super ProfileSelectionItem, ? super Integer, Unit> listener ) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder( ProfileViewHolder holder, int position ) {
        Intrinsics.checkNotNullParameter( holder, "holder" );
        holder.bind( this.items.get( position ) );
    }

    @Override
    public ProfileViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        Intrinsics.checkNotNullParameter( parent, "parent" );
        ProfileSelectionBinding binding = ProfileSelectionBinding.inflate( LayoutInflater.from( parent.getContext() ), parent, false );
        Intrinsics.checkNotNullExpressionValue( binding, "inflate(LayoutInflater.f\u2026.context), parent, false)" );
        HandOfDrive driverSide = this.handOfDrive;
        ProfileViewHolder holder = new ProfileViewHolder( binding, driverSide );
        // Setting a click listener makes the row clickable. ProfileViewHolder.bind runs after this
        // and sets clickability from the item's editable flag, so create-then-bind order decides
        // the final state.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick( View view ) {
                long currentTime = System.currentTimeMillis();
                // ignores clicks within 500 ms of the previous one
                if ( currentTime - lastClickTime > 500L ) {
                    Function2 listener = getItemClickListener();
                    // Read at click time because recycled holders are rebound to other rows.
                    int position = holder.getAdapterPosition();
                    if ( listener != null && position != RecyclerView.NO_POSITION ) {
                        listener.invoke( ProfileAdapter.this.items.get( position ), position );
                    }
                    // The window restarts on any accepted tap, even when no listener was called.
                    lastClickTime = currentTime;
                }
            }
        } );
        return holder;
    }

    public final void setItems( List<ProfileSelectionItem> data ) {
        Intrinsics.checkNotNullParameter( data, "data" );
        // Copies the given items into the adapter's own list. Later changes to the caller's list
        // are not seen until setItems is called again.
        List current = this.items;
        current.clear();
        this.items.addAll( data );
        // Every row is redrawn, since no finer change information is kept.
        this.notifyDataSetChanged();
    }
}
