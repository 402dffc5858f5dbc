/*
 * Wraps an inflated layout whose root is a ScrollView and checks that every required child view
 * exists before any caller uses the binding. The static bind method looks up seventeen child views
 * by id in one nested chain. Only when all of them are found does it call the private constructor,
 * which keeps the root and the step-one text view. If any lookup fails, control falls through to a
 * single shared exit that throws, naming the id that failed. getRoot returns the same ScrollView
 * that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

public final class BottomSheetQrscannerHelpBinding implements ViewBinding {

	/**
	 * The only child view this binding exposes; the other step views, the title and the drag
	 * handle are required by bind but are not kept in fields.
	 */
	public final AppCompatTextView stepOneText;

	@NonNull
	private final ScrollView rootView;

	/**
	 * Receives every view bind located, with the root passed twice as rootView and scrollView;
	 * only rootView and stepOneText are assigned, so the other arguments exist to match the lookup
	 * list.
	 */
	private BottomSheetQrscannerHelpBinding(ScrollView rootView, ScrollView scrollView, LinearLayout stepFive,
			AppCompatImageView stepFiveImage, AppCompatTextView stepFiveText, LinearLayout stepFour,
			AppCompatImageView stepFourImage, AppCompatTextView stepFourText, LinearLayout stepOne,
			AppCompatImageView stepOneImage, AppCompatTextView stepOneText, LinearLayout stepThree,
			AppCompatImageView stepThreeImage, AppCompatTextView stepThreeText, LinearLayout stepTwo,
			AppCompatImageView stepTwoImage, AppCompatTextView stepTwoText, AppCompatTextView title,
			AppCompatImageView sheetHeaderDragHandle) {
		this.rootView = rootView;
		this.stepOneText = stepOneText;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Precondition: view must be a ScrollView, or the cast below throws ClassCastException before
	 * any lookup runs. ViewBindings.findChildViewById searches the subtrees of view's children, so
	 * the root itself never matches an id. Lookups run in the order five, four, one, three, two,
	 * then title and drag handle, and the first null ends the chain.
	 */
	public static BottomSheetQrscannerHelpBinding bind(View view) {
		ScrollView scrollView = (ScrollView) view;
		// id is reassigned before each lookup so that, on failure, it still holds the id that
		// returned null. For example, if step three's image is absent, id equals
		// R.id.qrScanningHelpStepThreeImage when control reaches the throw.
		int id = R.id.qrScanningHelpStepFive;
		LinearLayout stepFive = (LinearLayout) ViewBindings.findChildViewById(view, id);
		if (stepFive != null) {
			id = R.id.qrScanningHelpStepFiveImage;
			AppCompatImageView stepFiveImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if (stepFiveImage != null) {
				id = R.id.qrScanningHelpStepFiveText;
				AppCompatTextView stepFiveText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
				if (stepFiveText != null) {
					id = R.id.qrScanningHelpStepFour;
					LinearLayout stepFour = (LinearLayout) ViewBindings.findChildViewById(view, id);
					if (stepFour != null) {
						id = R.id.qrScanningHelpStepFourImage;
						AppCompatImageView stepFourImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
						if (stepFourImage != null) {
							id = R.id.qrScanningHelpStepFourText;
							AppCompatTextView stepFourText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
							if (stepFourText != null) {
								id = R.id.qrScanningHelpStepOne;
								LinearLayout stepOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
								if (stepOne != null) {
									id = R.id.qrScanningHelpStepOneImage;
									AppCompatImageView stepOneImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
									if (stepOneImage != null) {
										id = R.id.qrScanningHelpStepOneText;
										AppCompatTextView stepOneText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
										if (stepOneText != null) {
											id = R.id.qrScanningHelpStepThree;
											LinearLayout stepThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
											if (stepThree != null) {
												id = R.id.qrScanningHelpStepThreeImage;
												AppCompatImageView stepThreeImage = (AppCompatImageView) ViewBindings
														.findChildViewById(view, id);
												if (stepThreeImage != null) {
													id = R.id.qrScanningHelpStepThreeText;
													AppCompatTextView stepThreeText = (AppCompatTextView) ViewBindings.findChildViewById(view,
															id);
													if (stepThreeText != null) {
														id = R.id.qrScanningHelpStepTwo;
														LinearLayout stepTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
														if (stepTwo != null) {
															id = R.id.qrScanningHelpStepTwoImage;
															AppCompatImageView stepTwoImage = (AppCompatImageView) ViewBindings
																	.findChildViewById(view, id);
															if (stepTwoImage != null) {
																id = R.id.qrScanningHelpStepTwoText;
																AppCompatTextView stepTwoText = (AppCompatTextView) ViewBindings
																		.findChildViewById(view, id);
																if (stepTwoText != null) {
																	id = R.id.qrScanningHelpTitle;
																	AppCompatTextView title = (AppCompatTextView) ViewBindings
																			.findChildViewById(view, id);
																	if (title != null) {
																		id = R.id.sheetHeaderDragHandle;
																		AppCompatImageView sheetHeaderDragHandle = (AppCompatImageView) ViewBindings
																				.findChildViewById(view, id);
																		if (sheetHeaderDragHandle != null) {
																			// Reached only when all seventeen lookups returned
																			// non-null; the same ScrollView fills both root
																			// parameters.
																			return new BottomSheetQrscannerHelpBinding(scrollView, scrollView,
																					stepFive, stepFiveImage, stepFiveText, stepFour,
																					stepFourImage, stepFourText, stepOne, stepOneImage,
																					stepOneText, stepThree, stepThreeImage,
																					stepThreeText, stepTwo, stepTwoImage, stepTwoText,
																					title, sheetHeaderDragHandle);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Shared failure exit for every null branch above. getResourceName yields the full
		// package:type/entry name, so the message names the missing id instead of a bare integer.
		// Only the first missing view is reported, even if several are absent.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
