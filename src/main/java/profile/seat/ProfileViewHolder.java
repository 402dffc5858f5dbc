/*
 * Draws one profile row: avatar, name, a tinted link icon for linked profiles and a label for the
 * profile's seat. The seat label depends on the vehicle's hand of drive, which the adapter gives
 * to every holder, so the front seat on the driver's side reads as the driver seat. Rows for
 * profiles that cannot be edited are made unclickable and disabled, and show a not-editable note
 * instead of a seat.
 */
package profile.seat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prireto.landrover.incar.controller.R;

import app.binding.ProfileSelectionBinding;

import app.profile.model.AvatarType;

import app.profile.model.SeatPosition;

import extensions.LiveDataExt;

import app.ui.base.ThemeUtilsKt;

import jlr.api.incar.model.HandOfDrive;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {

    private final HandOfDrive driverSide;
    private final ProfileSelectionBinding binding;

    public ProfileViewHolder( ProfileSelectionBinding binding, HandOfDrive driverSide ) {
        super( binding.getRoot() );
        Intrinsics.checkNotNullParameter( binding, "binding" );
        Intrinsics.checkNotNullParameter( driverSide, "driverSide" );
        this.binding = binding;
        this.driverSide = driverSide;
    }

    /**
     * Left-hand drive turns FrontLeft into the driver label and leaves FrontRight as front right;
     * right-hand drive does the reverse. Rear seats never depend on the hand of drive. Null,
     * NotSet and any other value show a dash.
     */
    private String getSeatLabel( Context context, SeatPosition seat ) {
        int label;
        if ( seat == null ) {
            label = R.string.general_symbol_dash;
        }
        else {
            label = switch ( seat ) {
                case FrontLeft -> driverSide == HandOfDrive.LeftHandDrive
                        ? R.string.profile_seat_driver
                        : R.string.profile_seat_front_left;
                case FrontRight -> driverSide == HandOfDrive.RightHandDrive
                        ? R.string.profile_seat_driver
                        : R.string.profile_seat_front_right;
                case RearLeft -> R.string.profile_seat_rear_left;
                case RearRight -> R.string.profile_seat_rear_right;
                case NotSet -> R.string.general_symbol_dash;
                // Any constant not listed above also gets a dash.
                default -> R.string.general_symbol_dash;
            };
        }
        String text = context.getString( label );
        Intrinsics.checkNotNullExpressionValue( text, "context.getString(when (\u2026al_symbol_dash\n        })" );
        return text;
    }

    /**
     * The resource comes from AvatarImageMapper, which gives the no-avatar image for unmapped
     * types.
     */
    private Drawable getAvatarDrawable( Context context, AvatarType avatar ) {
        int avatarDrawable = AvatarImageMapper.getAvatarResource( avatar );
        return ContextCompat.getDrawable( context, avatarDrawable );
    }

    public final void bind( ProfileSelectionItem profile ) {
        String seatText;
        Intrinsics.checkNotNullParameter( profile, "profile" );
        ProfileSelectionBinding itemBinding = this.binding;
        // The link icon is fetched and tinted from the theme attribute themeOnSurface on every
        // bind. If either step yields null, the view keeps whatever image it already had.
        Drawable iconDrawable = ContextCompat.getDrawable( itemBinding.getRoot().getContext(), R.drawable.ic_link_white_24dp );
        if ( iconDrawable != null ) {
            Context context = itemBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue( context, "root.context" );
            Drawable tinted = ThemeUtilsKt.tintAttr( iconDrawable, context, R.attr.themeOnSurface );
            if ( tinted != null ) {
                itemBinding.linkIcon.setImageDrawable( tinted );
            }
        }
        AppCompatImageView appCompatImageView = itemBinding.avatar;
        Context context = itemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue( context, "root.context" );
        Drawable avatarDrawable = this.getAvatarDrawable( context, profile.getAvatar() );
        appCompatImageView.setImageDrawable( avatarDrawable );
        itemBinding.displayName.setText( profile.getName() );
        View profileLinkIcon = itemBinding.linkIcon;
        Intrinsics.checkNotNullExpressionValue( profileLinkIcon, "profileLinkIcon" );
        // 0 is View.VISIBLE and 8 is View.GONE, so unlinked profiles give up the icon's space.
        profileLinkIcon.setVisibility( profile.isLinkedOffBoard() ? 0 : 8 );
        View view = this.itemView;
        // This overrides the clickability that the adapter's click listener switched on when the
        // holder was created.
        view.setClickable( profile.isEditable() );
        TextView profileAssignedSeat = itemBinding.assignedSeat;
        Intrinsics.checkNotNullExpressionValue( profileAssignedSeat, "profileAssignedSeat" );
        // hidden only for an editable profile without an assigned seat
        boolean visible = profile.getAssignedSeat() != SeatPosition.NotSet || !profile.isEditable();
        // For example, an editable profile with NotSet has its label gone. A non-editable profile
        // with NotSet still shows the label, holding the not-editable text.
        profileAssignedSeat.setVisibility( visible ? 0 : 8 );
        // A visible label on an editable profile always has a real seat to show. Non-editable
        // profiles show a fixed note whatever their seat.
        if ( profile.isEditable() ) {
            Context labelContext = itemBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue( labelContext, "root.context" );
            seatText = this.getSeatLabel( labelContext, profile.getAssignedSeat() );
        }
        else {
            seatText = this.itemView.getResources().getString( R.string.profile_not_editable );
        }

        profileAssignedSeat.setText( seatText );
        // Applies the editable flag to the whole row through the LiveDataExt extension.
        LiveDataExt.setEnabled( itemBinding.getRoot(), profile.isEditable() );
    }
}
