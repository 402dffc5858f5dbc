/*
 * Runs the home screen: a feed list under a collapsible app bar that holds a top-down car image, a
 * seat picker and a toolbar. onViewCreated wires the adapter, app bar sizing, insets and three
 * LiveData observers from HomeViewModel (feed items, selected seat, vehicle session). Tapping a
 * seat overlay calls selectSeat, and the seat observer then swaps the image, subtitle and feed
 * visibility; the chosen seat is read back when a feed item opens a seat-dependent screen. A
 * layout listener on the recycler turns app bar dragging on only when the feed does not fit.
 */
package com.prireto.incar.controller.feature.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.Behavior
import app.binding.HomeFragmentBinding
import com.prireto.landrover.incar.controller.R
import extensions.configureRecycler
import extensions.fragmentViewBinding
import app.feed.FeedAdapter
import app.feed.FeedItem
import app.feed.FeedItemAnimator
import app.feed.HomeViewModel
import jlr.api.incar.model.Seat
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.base.ThemeUtilsKt
import java.util.Locale

class HomeFragment : Fragment(R.layout.fragment_home) {
    private val binding by fragmentViewBinding(HomeFragmentBinding::bind)
    private val viewModel: HomeViewModel by viewModel()

    /**
     * Created once per fragment instance, so it can outlive the view; setupFeed attaches it to
     * each new RecyclerView.
     */
    private val feedAdapter = FeedAdapter()

    private val animationDuration: Long
        get() = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

    /**
     * Current value of the seat LiveData, read at click time; it is null until a seat is chosen
     * and is passed into navigation bundles as is.
     */
    private val selectedSeat: Seat?
        get() = viewModel.getSeatLiveData().value

    /**
     * Resets alpha and position before animating so every run starts from the same state;
     * setListener(null) drops any listener left on the view's reused animator.
     */
    private fun slideIn(view: View, startY: Float, endY: Float) {
        view.alpha = 0f
        view.translationY = startY
        view.animate().setListener(null)
            .translationY(endY)
            .alpha(1f)
            .setDuration(animationDuration)
            .start()
    }

    private fun View.slideInView(startY: Float, endY: Float) {
        slideIn(this, startY, endY)
    }

    private fun animateToolbar() {
        binding.homeToolbar.slideInView(slideOffset, 0f)
    }

    private val slideOffset: Float
        get() = resources.getDimensionPixelSize(R.dimen.animation_slide_in_offset).toFloat()

    /**
     * Compares the view's four edges with the container's; the default container is the view's
     * parent, and that cast throws if the parent is not a ViewGroup.
     */
    private fun isInside(
        view: View,
        container: ViewGroup = view.parent as ViewGroup
    ): Boolean = view.left >= container.left &&
            view.top >= container.top &&
            view.right <= container.right &&
            view.bottom <= container.bottom

    /**
     * Drag and nested scrolling are switched together, so when disabled the header can be
     * collapsed neither by dragging it nor by scrolling the feed.
     */
    private fun setScrollable(scrollable: Boolean) {
        with(binding.homeAppBar) {
            setAppBarDragEnabled(this, scrollable)
        }
        binding.feedRecyclerView.isNestedScrollingEnabled = scrollable
    }

    @Suppress("SameParameterValue")
    private fun setAppBarDragEnabled(view: AppBarLayout, enabled: Boolean) {
        // The cast requires the app bar to be a direct child of a CoordinatorLayout; a Behavior is
        // created when none is set, and each call installs a new drag callback, so the last value
        // passed wins.
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        if (params.behavior == null) {
            params.behavior = Behavior()
        }
        val behavior = params.behavior as Behavior
        behavior.setDragCallback(object : Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = enabled
        })
    }

    private fun observeRecyclerLayout() {
        // Never removed, so scrollability is rechecked on every layout pass of the list, including
        // after feed updates.
        binding.feedRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            updateAppBarForScroll()
        }
    }

    /**
     * A position with no laid-out view counts as fully visible. Example: with 3 items whose views
     * all lie inside the list, both checks are true and setScrollable(false) is called; an empty
     * list checks index 0, finds no view and also disables scrolling.
     */
    private fun updateAppBarForScroll() {
        val layoutManager = binding.feedRecyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return

        fun isItemFullyVisible(index: Int): Boolean = layoutManager
            .findViewByPosition(index)
            ?.let(::isInside) ?: true

        fun isLastItemFullyVisible(): Boolean = isItemFullyVisible(
            if (layoutManager.itemCount > 0) layoutManager.itemCount - 1 else 0
        )
        val firstIsVisible = isItemFullyVisible(0)
        val lastIsVisible = isLastItemFullyVisible()
        setScrollable(!(firstIsVisible && lastIsVisible))
    }

    /**
     * The overlays act as a toggle: the tapped side disables its own click and re-enables the
     * other, so repeated taps on the same side do not reselect it.
     */
    private fun setSeatClickListeners(onLeftClicked: () -> Unit, onRightClicked: () -> Unit) {
        binding.homeSeatLeftOverlay.setOnClickListener {
            it.isClickable = false
            binding.homeSeatRightOverlay.isClickable = true
            onLeftClicked()
        }
        binding.homeSeatRightOverlay.setOnClickListener {
            it.isClickable = false
            binding.homeSeatLeftOverlay.isClickable = true
            onRightClicked()
        }
    }

    private fun setupFeed() {
        binding.feedRecyclerView.adapter = feedAdapter
        with(binding.feedRecyclerView) {
            itemAnimator = FeedItemAnimator(requireContext())
        }
        // item.position selects the destination, and positions outside 1 to 8 do nothing.
        // Seat-dependent screens get selectedSeat under differing argument keys, and the value can
        // be null.
        feedAdapter.setOnItemClick { item ->
            when (item.position) {
                1 -> findNavController().navigate(R.id.action_fragmentHome_to_mediaFragment)

                2 -> {
                    findNavController().navigate(
                        R.id.action_fragmentHome_to_brisaLixFragment,
                        bundleOf("SelectedSeatArg" to selectedSeat)
                    )
                }

                3 -> {
                    findNavController().navigate(
                        R.id.action_fragmentHome_to_mimeRaFragment,
                        bundleOf("MimeRaPosition" to selectedSeat)
                    )
                }

                4 -> {
                    findNavController().navigate(
                        R.id.action_fragmentHome_to_seatMassageFragment,
                        bundleOf("SeatPosition" to selectedSeat)
                    )
                }

                5 -> findNavController().navigate(R.id.action_fragmentHome_to_frontSeatAwayFragment)

                6 -> {
                    findNavController().navigate(
                        R.id.action_fragmentHome_to_seatMovementFragment,
                        bundleOf("SelectedSeat" to selectedSeat)
                    )
                }

                7 -> findNavController().navigate(R.id.action_fragmentHome_to_tailgateFragment)

                8 -> {
                    findNavController().navigate(
                        R.id.action_fragmentHome_to_valvoBexFragment,
                        bundleOf("SelectedSeatArg" to selectedSeat)
                    )
                }
            }
        }
        // Registered before the feed observer so the first layout with data already re-evaluates
        // scrolling.
        observeRecyclerLayout()
        viewModel.getFeedLiveData().observe(viewLifecycleOwner) {
            updateFeedItems(it)
        }
    }

    private fun updateFeedItems(list: List<FeedItem>) {
        feedAdapter.replaceItems(list)
    }

    private fun setupAppBar() {
        binding.homeAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val buffer = appBarLayout.totalScrollRange * 0.1f
            val value = (appBarLayout.totalScrollRange + offset - buffer) /
                    (appBarLayout.totalScrollRange - buffer)
            binding.homeTopDownCarImage.alpha = value
        })

        binding.homeAppBar.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first because setting layoutParams below triggers another
                        // layout, which would otherwise run this again.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val layoutParams = binding.homeAppBar.layoutParams
                        val carImageHeight = binding.homeTopDownCarImage.height
                        val toolbarHeight = binding.homeToolbar.height
                        val margin = this@HomeFragment.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                        // Sizes the app bar to hold the toolbar and the car image plus normal
                        // spacing, using heights measured in this first layout pass.
                        layoutParams.height = toolbarHeight + carImageHeight + margin
                        this@apply.layoutParams = layoutParams
                    }
                }
            )
        }
    }

    private fun observeSeats() {
        // Before a seat is chosen the feed is hidden and the app bar is centred; once one is
        // chosen the feed shows and the bar moves to the top.
        viewModel.getSeatLiveData().observe(viewLifecycleOwner) { selectedSeat ->
            with(binding) {
                homeSeatSelection.isVisible = true
                homeTopVehicleDisplay.isInvisible = true
                feedRecyclerView.isVisible = selectedSeat != null
                // The safe cast skips the gravity change when the app bar is not inside a
                // CoordinatorLayout.
                val layoutParams = homeAppBar.layoutParams as? CoordinatorLayout.LayoutParams
                layoutParams?.gravity = if (selectedSeat == null) {
                    Gravity.CENTER
                } else {
                    Gravity.TOP
                }
                when (selectedSeat) {
                    Seat.Left -> {
                        homeTopDownCarImage.setImageResource(R.drawable.img_top_down_left_selected)
                        // The side name is lower-cased with the device locale before being
                        // inserted into the subtitle format string.
                        val leftString = getString(R.string.general_left).lowercase(Locale.getDefault())
                        val formattedString = getString(R.string.feed_subtitle_selection, leftString)
                        homeToolbar.subtitle = formattedString
                    }
                    Seat.Right -> {
                        homeTopDownCarImage.setImageResource(R.drawable.img_top_down_right_selected)
                        val rightString = getString(R.string.general_right).lowercase(Locale.getDefault())
                        val formattedString = getString(R.string.feed_subtitle_selection, rightString)
                        homeToolbar.subtitle = formattedString
                    }
                    else -> Unit
                }
            }
        }

        setSeatClickListeners(
            { viewModel.selectSeat(Seat.Left) },
            { viewModel.selectSeat(Seat.Right) }
        )
    }

    private fun setupSettings() {
        binding.imgSettings.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentHome_to_settingsActivity)
        }
    }

    private fun observeVehicle() {
        // Null sessions are ignored; a non-null one overrides the seat observer's visibility, so
        // whichever observer emits last decides what is shown.
        viewModel.getSessionLiveData().observe(viewLifecycleOwner) { session ->
            if (session != null) with(binding) {
                homeSeatSelection.isInvisible = true
                homeTopVehicleDisplay.isVisible = true
                feedRecyclerView.isVisible = true
                val layoutParams = homeAppBar.layoutParams as? CoordinatorLayout.LayoutParams
                layoutParams?.gravity = Gravity.TOP
                // The model's icon is tinted with the theme's on-surface colour; a null display
                // name falls back to the unknown-vehicle string.
                session.configuration?.model?.let {
                    homeTopVehicleDisplay.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), it.iconID)
                            ?.let { ThemeUtilsKt.tintAttr(it, requireContext(), R.attr.themeOnSurface) }
                    )
                    val title = getString(it.displayNameID ?: R.string.general_vehicle_unknown)
                    homeToolbar.subtitle = title

                }
            }
        }
    }

    private fun setupInsets() {
        binding.homeAppBar.apply {
            // A negative top margin equal to the status bar inset pulls the app bar behind the
            // status bar, and padding the car image by the same amount keeps it below that bar; a
            // zero inset leaves the margin unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val top = insets.systemWindowInsetTop
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                if (top != 0) {
                    params.setMargins(
                        params.leftMargin,
                        -top,
                        params.rightMargin,
                        params.bottomMargin
                    )
                }
                binding.homeTopDownCarImage
                    .setPadding(0, top, 0, 0)
                // Consuming the insets here stops the app bar's children from applying them a
                // second time.
                insets.consumeSystemWindowInsets()
            }
        }
        with(binding) {
            feedRecyclerView.configureRecycler()
        }
    }

    /**
     * The feed and app bar are set up and scrolling starts disabled before the observers attach,
     * since LiveData delivers its current values as soon as observation begins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFeed()
        animateToolbar()
        setupSettings()
        setupAppBar()
        setScrollable(false)
        setupInsets()
        observeSeats()
        observeVehicle()
    }
}
