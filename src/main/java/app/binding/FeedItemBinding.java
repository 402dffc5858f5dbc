/*
 * Binds a feed item layout whose root is a CheckableCardView containing an icon and two text
 * views. bind casts the root, finds the three children in order, and stores all of them. inflate
 * creates the layout from item_home_feed, optionally attaches it to the parent, and then calls
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.CheckableCardView;
import com.prireto.landrover.incar.controller.R;

public final class FeedItemBinding implements ViewBinding {

	private final CheckableCardView root;

	/**
	 * Holds the same object as root: bind casts the passed view once and uses it for both, so card
	 * and getRoot() return one view.
	 */
	public final CheckableCardView card;

	public final AppCompatImageView icon;

	public final AppCompatTextView info;

	public final AppCompatTextView title;

	private FeedItemBinding(CheckableCardView root, CheckableCardView card, AppCompatImageView icon,
			AppCompatTextView info, AppCompatTextView title) {
		this.root = root;
		this.card = card;
		this.icon = icon;
		this.info = info;
		this.title = title;
	}

	/**
	 * The root cast runs before any child lookup, so a view of another type throws
	 * ClassCastException before any id is checked.
	 */
	public static FeedItemBinding bind(View view) {
		CheckableCardView card = (CheckableCardView) view;
		// Lookup order is icon, info, title; if only the title is missing, id is
		// R.id.feedItemTitle at the throw.
		int id = R.id.feedItemIcon;
		AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
		if (icon != null) {
			id = R.id.feedItemInfo;
			AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (info != null) {
				id = R.id.feedItemTitle;
				AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
				if (title != null) {
					return new FeedItemBinding(card, card, icon, info, title);
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
		// When attachToRoot is false, parent may be null and the row is returned unattached,
		// leaving attachment to the caller.
		View root = inflater.inflate(R.layout.item_home_feed, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	public CheckableCardView getRoot() {
		return root;
	}

}
