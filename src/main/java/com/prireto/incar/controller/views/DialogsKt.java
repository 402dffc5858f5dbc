/*
 * Static helpers for the app's dialogs and snackbars. They inflate a blocking progress layout with
 * optional parts and create MaterialAlertDialogBuilders in the app's dialog style. They also fill
 * builders with ready-made device error messages, build long-duration snackbars raised to the
 * anchor view's elevation, and build a text entry dialog that hands its EditText to the button
 * actions. Others tie a dialog's dismissal to a lifecycle's destruction and style a dialog window
 * as a non-cancelable dimmed overlay. Methods ending in $default take a bitmask of omitted
 * arguments and substitute defaults before calling the full method.
 */
package com.prireto.incar.controller.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.binding.BlockingProgressBinding;
import app.binding.TextEntryBinding;
import app.ui.AlertButtonBuilder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prireto.landrover.incar.controller.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class DialogsKt {
    /**
     * Inflates the blocking progress layout detached, with no parent, so the caller must place the
     * root itself, for example as a dialog's view. Each of the title, button and animation is
     * shown only when its argument is non-null and is otherwise GONE. For example, with titleRes
     * null, buttonTextRes set and animationName null, only the button is visible, labelled from
     * the string resource.
     */
    public static final BlockingProgressBinding inflateBlockingProgress(Context context, Integer titleRes, Integer buttonTextRes, String animationName) {
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        BlockingProgressBinding binding = BlockingProgressBinding.inflate(inflater, (ViewGroup) null, false);
        View titleView = binding.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "blockingProgressTitle");
        // VISIBLE (0) with a title and GONE (8) without, so a missing title takes no space.
        titleView.setVisibility(titleRes != null ? 0 : 8);
        if (titleRes != null) {
            binding.title.setText(titleRes.intValue());
        }
        View buttonView = binding.button;
        Intrinsics.checkNotNullExpressionValue(buttonView, "blockingProgressButton");
        // Evaluates to VISIBLE only when buttonTextRes is set, and GONE otherwise.
        buttonView.setVisibility((buttonTextRes != null ? 1 : 0) != 0 ? 0 : 8);
        if (buttonTextRes != null) {
            binding.button.setText(context.getString(buttonTextRes.intValue()));
        }
        if (animationName != null) {
            binding.animation.setAnimation(animationName);
        }
        // With no animation name, the animation view is removed from the layout instead of being
        // left empty.
        if (animationName == null) {
            View animationView = binding.animation;
            Intrinsics.checkNotNullExpressionValue(animationView, "blockingProgressAnimation");
            animationView.setVisibility(8);
        }
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…ion.isVisible = false }\n}");
        return binding;
    }

    public static final AlertDialog.Builder createMaterialAlertDialogBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every dialog built through this helper or its dialogBuilder alias uses the
        // R.style.MaterialAlertDialog theme.
        return new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog);
    }

    /**
     * retry decides the buttons. With a callback the dialog gets Try again, which runs it, and
     * Cancel, which only closes the dialog; without one it gets a single OK. Returns the same
     * builder, so calls can be chained before create or show.
     */
    public static final AlertDialog.Builder setDeviceDeletedDialog(AlertDialog.Builder builder, Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        AlertDialog.Builder dialogBuilder = builder.setTitle(R.string.error_dialog_device_deleted_title).setMessage(R.string.error_dialog_device_deleted_body);
        if (retry != null) {
            dialogBuilder.setPositiveButton(R.string.general_try_again, (dialog, which) -> onDeviceDeletedRetry(retry, dialog, which)).setNegativeButton(R.string.general_cancel, (DialogInterface.OnClickListener) null);
        } else {
            dialogBuilder.setPositiveButton(R.string.general_ok, (dialog, which) -> onDeviceDeletedOk(dialog, which));
        }
        Intrinsics.checkNotNullExpressionValue(dialogBuilder, "builder");
        return dialogBuilder;
    }

    private static final void onDeviceDeletedRetry(Function0 retry, DialogInterface dialogInterface, int which) {
        // The callback runs on the click, and the dialog still dismisses itself as AlertDialog
        // buttons do.
        retry.invoke();
    }

    // The dialog closes by itself; nothing else to do.
    private static final void onDeviceDeletedOk(DialogInterface dialogInterface, int which) {
    }

    public static final AlertDialog.Builder setDeviceDisconnectedByVehicleDialog(AlertDialog.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // A single OK with a null listener, which just dismisses the dialog.
        AlertDialog.Builder dialogBuilder = builder.setTitle(R.string.error_dialog_device_disconnected_by_vehicle_title).setMessage(R.string.error_dialog_device_disconnected_by_vehicle_body).setPositiveButton(R.string.general_ok, (DialogInterface.OnClickListener) null);
        Intrinsics.checkNotNullExpressionValue(dialogBuilder, "setTitle(R.string.error_\u2026.string.general_ok, null)");
        return dialogBuilder;
    }

    public static AlertDialog.Builder setDeviceDeletedDialog$default(AlertDialog.Builder builder, Function0 retry, int mask, Object obj) {
        // Mask bit 1 marks retry as omitted, which gives the variant with a single OK button.
        if ((mask & 1) != 0) {
            retry = null;
        }
        return setDeviceDeletedDialog(builder, retry);
    }

    public static final AlertDialog.Builder setDeviceDisconnectedDialog(AlertDialog.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // Message only, with no title, and an OK button that just dismisses.
        AlertDialog.Builder dialogBuilder = builder.setMessage(builder.getContext().getString(R.string.error_dialog_disconnected)).setPositiveButton(R.string.general_ok, (DialogInterface.OnClickListener) null);
        Intrinsics.checkNotNullExpressionValue(dialogBuilder, "setMessage(context.getSt\u2026.string.general_ok, null)");
        return dialogBuilder;
    }

    /**
     * Duration 0 is Snackbar's long duration; the background uses the design error colour and the
     * text is white, the same styling as makeSnackbar.
     */
    public static final Snackbar makeSnackbarWithText(View view, String message) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(message, "message");
        Snackbar snackbar = Snackbar.make(view, message, 0);
        // Setting the snackbar's Z to the anchor view's elevation lifts it to at least that view's
        // height.
        snackbar.getView().setZ(view.getElevation());
        snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.getContext(), R.color.design_default_color_error));
        snackbar.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.white));
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(view, message, Snac…xt, R.color.white))\n    }");
        return snackbar;
    }

    /**
     * Registers an observer that dismisses the dialog when lifecycleOwner reaches ON_DESTROY, then
     * returns the same dialog for chaining. The observer unregisters itself first, so it fires at
     * most once and the lifecycle stops holding the dialog.
     */
    public static final Dialog dismissOnDestroy(Dialog dialog, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void dismissDialog() {
                lifecycleOwner.getLifecycle().removeObserver(this);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Must run before the dialog is shown, since window features can only be requested before the
     * content is installed.
     */
    public static final void setupDialogWindow(AlertDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the window's own title area.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent, so only the dialog's own layout is drawn, not
            // the window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window2 != null) {
            layoutParams = window2.getAttributes();
        }
        if (layoutParams != null) {
            // The area behind the dialog is dimmed to 85 percent.
            layoutParams.dimAmount = 0.85f;
        }
        // Neither back nor a tap outside closes the dialog; it must be dismissed by code or by one
        // of its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Records the exception to Crashlytics as a non-fatal report; the snackbar uses the generic
     * communication error text.
     */
    public static final void reportException(Exception exc, View view) {
        Intrinsics.checkNotNullParameter(exc, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        FirebaseCrashlytics.getInstance().recordException(exc);
        // and shown to the user, on the view
        makeSnackbar(view, R.string.error_communication_error).show();
    }

    /**
     * Same long duration and elevation as makeSnackbar, but keeps Snackbar's default colours.
     */
    public static final Snackbar makePlainSnackbar(View view, int res) {
        Intrinsics.checkNotNullParameter(view, "view");
        Snackbar snackbar = Snackbar.make(view, res, 0);
        snackbar.getView().setZ(view.getElevation());
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(view, res, Snackbar….z = view.elevation\n    }");
        return snackbar;
    }

    public static Snackbar makeSnackbar$default(View view, int res, int mask, Object obj) {
        // Mask bit 2 marks res as omitted, which gives the generic communication error text.
        if ((mask & 2) != 0) {
            res = R.string.error_communication_error;
        }
        return makeSnackbar(view, res);
    }

    /**
     * Error snackbar from a string resource: long duration (0), Z raised to the view's elevation,
     * error-coloured background and white text.
     */
    public static final Snackbar makeSnackbar(View view, int res) {
        Intrinsics.checkNotNullParameter(view, "view");
        Snackbar snackbar = Snackbar.make(view, res, 0);
        snackbar.getView().setZ(view.getElevation());
        snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.getContext(), R.color.design_default_color_error));
        snackbar.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.white));
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(view, res, Snackbar…xt, R.color.white))\n    }");
        return snackbar;
    }

    public static AlertDialog.Builder createTextEntryDialog$default(Context context, kotlin.jvm.functions.Function1 unaryFunction, AlertButtonBuilder positiveButton, AlertButtonBuilder negativeButton, AlertButtonBuilder neutralButton, int mask, Object obj) {
        // Each omitted optional argument is nulled by its own bit (2, 4, 8 or 16), and a null
        // button builder means that button is left off.
        if ((mask & 2) != 0) {
            unaryFunction = null;
        }
        if ((mask & 4) != 0) {
            positiveButton = null;
        }
        if ((mask & 8) != 0) {
            negativeButton = null;
        }
        if ((mask & 16) != 0) {
            neutralButton = null;
        }
        return createTextEntryDialog(context, unaryFunction, positiveButton, negativeButton, neutralButton);
    }

    /**
     * Inflates the text entry layout detached and requires its text input to hold an EditText,
     * throwing IllegalArgumentException otherwise. unaryFunction can preconfigure that EditText,
     * such as setting its text, before the builder is created. Only non-null button builders add a
     * button. Each click passes the dialog and that same EditText to the button's action, so the
     * action can read the typed text.
     */
    public static final AlertDialog.Builder createTextEntryDialog(Context context, kotlin.jvm.functions.Function1<? super EditText, Unit> unaryFunction, AlertButtonBuilder positiveButton, AlertButtonBuilder negativeButton, AlertButtonBuilder neutralButton) {
        Intrinsics.checkNotNullParameter(context, "context");
        TextEntryBinding binding = TextEntryBinding.inflate(LayoutInflater.from(context), (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), null, false)");
        EditText editText = binding.textInput.getEditText();
        if (editText != null) {
            if (unaryFunction != null) {
                unaryFunction.invoke(editText);
            }
            AlertDialog.Builder dialogBuilder = createMaterialAlertDialogBuilder(context);
            dialogBuilder.setView(binding.getRoot());
            if (positiveButton != null) {
                dialogBuilder.setPositiveButton(positiveButton.getButtonText(), (dialog, which) -> onPositiveButtonClicked(editText, positiveButton, dialog, which));
            }
            if (negativeButton != null) {
                dialogBuilder.setNegativeButton(negativeButton.getButtonText(), (dialog, which) -> onNegativeButtonClicked(editText, negativeButton, dialog, which));
            }
            if (neutralButton != null) {
                dialogBuilder.setNeutralButton(neutralButton.getButtonText(), (dialog, which) -> onNeutralButtonClicked(editText, neutralButton, dialog, which));
            }
            // The builder is returned unbuilt, so the caller still creates or shows the dialog.
            return dialogBuilder;
        }
        throw new IllegalArgumentException("Error in text entry dialog - Edit Text View cannot be found".toString());
    }

    /**
     * The button's action receives the dialog and the EditText captured when the dialog was built.
     */
    private static final void onPositiveButtonClicked(EditText editText, AlertButtonBuilder alertButtonBuilder, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(alertButtonBuilder, "$it");
        Function2<DialogInterface, EditText, Unit> buttonAction = alertButtonBuilder.getButtonAction();
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        buttonAction.invoke(dialogInterface, editText);
    }

    /**
     * Same as the positive handler, for the negative button's action.
     */
    private static final void onNegativeButtonClicked(EditText editText, AlertButtonBuilder alertButtonBuilder, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(alertButtonBuilder, "$it");
        Function2<DialogInterface, EditText, Unit> buttonAction = alertButtonBuilder.getButtonAction();
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        buttonAction.invoke(dialogInterface, editText);
    }

    /**
     * Same again, for the neutral button.
     */
    private static final void onNeutralButtonClicked(EditText editText, AlertButtonBuilder alertButtonBuilder, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(alertButtonBuilder, "$it");
        Function2<DialogInterface, EditText, Unit> buttonAction = alertButtonBuilder.getButtonAction();
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        buttonAction.invoke(dialogInterface, editText);
    }

    // The names under which other screens call these helpers.

    public static final BlockingProgressBinding createProgressBinding(Context context, Integer titleRes, Integer buttonTextRes, String animationName) {
        return inflateBlockingProgress(context, titleRes, buttonTextRes, animationName);
    }

    public static final AlertDialog.Builder dialogBuilder(Context context) {
        return createMaterialAlertDialogBuilder(context);
    }

    public static final AlertDialog.Builder setConnectionErrorDialog(AlertDialog.Builder builder) {
        return setDeviceDisconnectedDialog(builder);
    }

    public static final AlertDialog.Builder setStoppedByIviDialog(AlertDialog.Builder builder) {
        return setDeviceDisconnectedByVehicleDialog(builder);
    }

    public static AlertDialog.Builder setDeviceDeletedSimpleDialog$default(AlertDialog.Builder builder, Function0 retry, int mask, Object obj) {
        // Forwards the mask unchanged, so bit 1 still drops retry.
        return setDeviceDeletedDialog$default(builder, retry, mask, obj);
    }

    public static final Dialog bindToFragment(Dialog dialog, LifecycleOwner lifecycleOwner) {
        return dismissOnDestroy(dialog, lifecycleOwner);
    }

    public static final void styleDialog(AlertDialog dialog) {
        setupDialogWindow(dialog);
    }
}
