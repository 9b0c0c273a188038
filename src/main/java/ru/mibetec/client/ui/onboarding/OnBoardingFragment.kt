/*
 * Shows a horizontally paged onboarding carousel and passes taps and scroll events to
 * OnboardingPresenter, which drives the screen back through the OnboardingView calls. Once the
 * container has a height, the fragment asks the presenter to load items. The presenter hands them
 * to measureItems, which sizes each page image from the container height and the tallest title
 * plus description. measureItems then returns them through onItemsReady, so the presenter can call
 * applyItemsToAdapter. PageIndicatorDecoration calls onPageScrolled so the order button can fade
 * in near the last page. Skip and order taps are also published to the parent fragment manager as
 * an OnBoardingFragmentResult under RESULT_KEY.
 */
package ru.mibetec.client.ui.onboarding

import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseDelegateAdapter
import fonts.Fonts
import kotlin.math.max
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.onboarding.databinding.OnboardingFragmentBinding

class OnBoardingFragment : BaseMoxyFragment<OnboardingPresenter>(),
    OnboardingView, PageIndicatorDecoration.PageScrollListener {
    /**
     * Stays null until applyItemsToAdapter first runs; the layout callback in onViewCreated uses
     * null to decide between loading items and re-measuring the ones already held.
     */
    private var adapter: BaseDelegateAdapter? = null
    /**
     * Created in onViewCreated; before that, onPageScrolled returns early because itemCount cannot
     * be read.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Read only when the adapter is first created, so setLegacyMode or setGlobalMode has to run
     * before the first applyItemsToAdapter to pick the delegate.
     */
    private var ctaHidden = false

    companion object {
        fun newInstance(): OnBoardingFragment {
            return OnBoardingFragment()
        }
    }

    override val presenter: OnboardingPresenter by moxyPresenter { presenterProvider.get() }

    override fun createPresenter(): OnboardingPresenter {
        return presenter
    }

    private fun getBinding(): OnboardingFragmentBinding {
        return bindingDelegate.getValue(this, ::bindingDelegate)
    }

    private val bindingDelegate = viewBinding(OnboardingFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is told first for analytics, then the parent receives SKIP.
        getBinding().skipButton.setOnClickListener {
            createPresenter().onSkipClicked()
            parentFragmentManager.setFragmentResult(
                OnBoardingFragmentResult.RESULT_KEY,
                bundleOf(OnBoardingFragmentResult.RESULT_KEY to OnBoardingFragmentResult.SKIP)
            )
        }
        getBinding().nextButton.setOnClickListener { createPresenter().onNextClicked() }
        getBinding().recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Starts at page 0, so settling back on the first page reports no selection change.
            private var lastPosition = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    createPresenter().onPageScrollStarted()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a change of the first visible position is forwarded; the snap helper
                    // makes that the settled page, and onPageScrollIdle runs on every idle state
                    // either way.
                    layoutManager?.let { manager ->
                        val currentPos = manager.findFirstVisibleItemPosition()
                        if (currentPos != lastPosition) {
                            lastPosition = currentPos
                            createPresenter().onPageSelected(currentPos)
                        }
                    }
                    createPresenter().onPageScrollIdle()
                }
            }
        })
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            getContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        getBinding().recyclerView.layoutManager = layoutManager
        // On a recreated view this reattaches the adapter kept from the earlier view; on first
        // creation it is still null.
        getBinding().recyclerView.adapter = adapter
        getBinding().recyclerView.addItemDecoration(
            PageIndicatorDecoration(
                this,
                ContextCompat.getColor(getBinding().recyclerView.getContext(), OnboardingColors.primaryColor),
                ContextCompat.getColor(getBinding().recyclerView.getContext(), OnboardingColors.accentColor),
                76,
                resources.displayMetrics.density
            )
        )
        androidx.recyclerview.widget.PagerSnapHelper()
            .attachToRecyclerView(getBinding().recyclerView)
        // Image sizes depend on the container height, so items are measured once it is laid out.
        getBinding().container.takeIf {
            // Yields the container only while it still needs a layout; an already laid-out
            // container gives null and the run branch below measures at once.
            !(it.isLaidOut && !it.isLayoutRequested)
        }?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed at once so the sizing runs a single time, not on every later layout
                // pass.
                v?.removeOnLayoutChangeListener(this)
                if (adapter == null) {
                    createPresenter().loadItems()
                } else {
                    // When an adapter already exists, its items are sized again for the new
                    // container height; measureItems then passes them back through onItemsReady,
                    // which also restarts the presenter's timers.
                    val items = adapter?.items as? List<OnBoardingItem>
                    if (items != null) {
                        measureItems(items)
                    }
                }
            }
        }) ?: run {
            if (adapter == null) {
                createPresenter().loadItems()
            } else {
                val items = adapter?.items as? List<OnBoardingItem>
                if (items != null) {
                    measureItems(items)
                }
            }
        }
    }

    override fun onPageScrolled(progress: Float, activePosition: Int) {
        // The second-to-last position is where the swipe onto the last page starts; with 3 items
        // this is 1.
        val lastItemPosition = layoutManager?.itemCount?.minus(2) ?: return
        // Swiping from the second-to-last page uses progress as alpha. For example, halfway to the
        // last page gives alpha 0.5, and the button stays visible but not clickable until alpha
        // exceeds 0.99.
        if (activePosition == lastItemPosition) {
            getBinding().createOrderButton.setAlpha(progress)
            getBinding().createOrderButton.setVisibility(View.VISIBLE)
            if (getBinding().createOrderButton.getAlpha() > 0.99) {
                getBinding().createOrderButton.setOnClickListener {
                    createPresenter().onCreateOrderClicked()
                    parentFragmentManager.setFragmentResult(
                        OnBoardingFragmentResult.RESULT_KEY,
                        bundleOf(OnBoardingFragmentResult.RESULT_KEY to OnBoardingFragmentResult.CREATE_ORDER)
                    )
                }
            } else {
                getBinding().createOrderButton.setOnClickListener(null)
            }
            getBinding().createOrderButton.isClickable = getBinding().createOrderButton.getAlpha() > 0.99
        }
        // On the last page itself the button is fully opaque and always clickable.
        if (activePosition == lastItemPosition + 1) {
            getBinding().createOrderButton.setAlpha(1.0f)
            getBinding().createOrderButton.setVisibility(View.VISIBLE)
            getBinding().createOrderButton.setOnClickListener {
                createPresenter().onCreateOrderClicked()
                parentFragmentManager.setFragmentResult(
                    OnBoardingFragmentResult.RESULT_KEY,
                    bundleOf(
                        OnBoardingFragmentResult.RESULT_KEY to OnBoardingFragmentResult.CREATE_ORDER
                    )
                )
            }
            getBinding().createOrderButton.isClickable = true
        }
    }

    /**
     * Lays out each item's title and description at the page text width and returns the largest
     * combined height in pixels; items with neither text count as 0.
     */
    private fun measureMaxTextHeight(viewItems: List<OnBoardingItem>): Int {
        // Screen width minus twice the itemHeightDimen value, which is the width StaticLayout
        // wraps the text to.
        val desiredWidth =
            resources.displayMetrics.widthPixels - 2 * resources.getDimension(
                OnboardingDimens.itemHeightDimen
            ).toInt()
        // Both fonts must resolve, since the non-null assertion throws otherwise.
        val titleFont = Fonts.getFont(requireContext(), OrdersPageView.titleFont)!!
        val descFont = Fonts.getFont(requireContext(), OrdersPageView.descriptionFont)!!
        var maxTextHeight = 0
        for (item in viewItems) {
            val titleHeight = if (item.title != null) {
                measureTextHeight(
                    item.title,
                    resources.getDimension(OnboardingDimens.textSizeDimen),
                    desiredWidth,
                    titleFont
                )
            } else {
                0
            }
            val descriptionHeight =
                if (item.description != null) {
                    measureTextHeight(
                        item.description,
                        resources.getDimension(OnboardingDimens.iconSizeDimen),
                        desiredWidth,
                        descFont
                    )
                } else {
                    0
                }
            maxTextHeight = max(maxTextHeight, titleHeight + descriptionHeight)
        }
        return maxTextHeight
    }

    /**
     * Gives every item the same vertical budget: container height minus 76dp, the tallest text
     * block, and the corner radius plus margin. Each item then gets its own image height and
     * centring offset inside that budget. Requires the container to be laid out and every item to
     * have an iconRes.
     */
    private fun sizeItemImages(viewItems: List<OnBoardingItem>) {
        val pageHeight = getBinding().container.getHeight()
        val maxTextHeight = measureMaxTextHeight(viewItems)
        val borderRadius = resources.getDimension(OnboardingDimens.cornerRadiusDimen)
        val horizontalPadding = resources.getDimension(OnboardingDimens.marginDimen)
        val imageTotalHeight =
            pageHeight - requireContext().dpToPx(76) - maxTextHeight - (borderRadius + horizontalPadding).toInt()
        for (item in viewItems) {
            val (height, offset) = computeImageSize(imageTotalHeight, item.iconRes!!)
            item.imageHeight = height
            item.imageMargin = offset
        }
    }

    override fun setSkipCaption(text: String) {
        getBinding().skipButton.text = text
    }

    override fun setAcceptCaption(text: String) {
        getBinding().createOrderButton.text = text
    }

    override fun setNextCaption(text: String) {
        getBinding().nextButton.text = text
    }

    override fun smoothScrollToPosition(position: Int) {
        getBinding().recyclerView.smoothScrollToPosition(position)
    }

    override fun setLegacyMode() {
        // ctaHidden set to true here makes applyItemsToAdapter choose OnboardingSecondaryDelegate.
        getBinding().changeCountryButton.visibility = View.GONE
        ctaHidden = true
    }

    override fun setGlobalMode() {
        getBinding().changeCountryButton.visibility = View.VISIBLE
        getBinding().changeCountryButton.setOnClickListener { createPresenter().onFinishClicked() }
        // Fades the change-country button out over the first page step. With 3 items, pageStep is
        // 50. Half-way to page 1, pos is 25 and alpha is 0.5. At page 1, pos is 50 and alpha is 0,
        // so the button is GONE. Later pages give negative alpha, which also hides it.
        getBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val horizontalExtent = recyclerView.computeHorizontalScrollExtent()
                val horizontalRange = recyclerView.computeHorizontalScrollRange()
                // Scroll position as a percentage of the total scrollable distance, from 0 on the
                // first page to 100 on the last.
                val pos = (horizontalOffset * 100.0f) / (horizontalRange - horizontalExtent)
                val itemCount = recyclerView.adapter!!.itemCount
                val pageStep = 100.0f / (itemCount - 1)
                val alpha = 1.0f - pos / pageStep
                getBinding().changeCountryButton.alpha = alpha
                if (alpha > 0.0f) {
                    getBinding().changeCountryButton.visibility = View.VISIBLE
                } else {
                    getBinding().changeCountryButton.visibility = View.GONE
                }
            }
        })
        ctaHidden = false
    }

    /**
     * Sizing must finish before the presenter applies the items, because the adapter reads
     * imageHeight and imageMargin from each item.
     */
    override fun measureItems(items: List<OnBoardingItem>) {
        val presenter = createPresenter()
        sizeItemImages(items)
        presenter.onItemsReady(items)
    }

    override fun applyItemsToAdapter(items: List<OnBoardingItem>) {
        // The delegate type is fixed on first creation; later calls only replace the items.
        if (adapter == null) {
            adapter = if (ctaHidden == true) {
                OnboardingSecondaryDelegate()
            } else {
                OnboardingPrimaryDelegate()
            }
            getBinding().recyclerView.adapter = adapter
        }
        adapter?.setItems(items)
    }

    /**
     * Scales the drawable to the page width while keeping its aspect ratio. The height is capped
     * so that the height plus twice itemHeightDimen fits maxHeight, and the offset is half of what
     * is left. Example: a 100-wide, 50-high drawable at width 1000 gives 500. With maxHeight 400
     * and padding 40 it is capped to 360, leaving 40, so the offset is 20.
     */
    private fun computeImageSize(maxHeight: Int, drawableResId: Int): Pair<Int, Int> {
        val drawableHeight = ContextCompat.getDrawable(
            requireContext(),
            drawableResId
        )!!.intrinsicHeight.toFloat()
        val drawableWidth = ContextCompat.getDrawable(
            requireContext(),
            drawableResId
        )!!.intrinsicWidth.toFloat()
        val screenHeight =
            resources.displayMetrics.widthPixels - 2 * resources.getDimension(OnboardingDimens.paddingDimen)
        // Despite its name, screenHeight holds the available width, so this ratio scales the
        // height to fill it.
        val desiredImageHeight = drawableHeight * (screenHeight / drawableWidth)
        var finalImageHeight = desiredImageHeight.toInt()
        val padding = 2 * resources.getDimension(OnboardingDimens.itemHeightDimen).toInt()
        if (finalImageHeight + padding > maxHeight) {
            finalImageHeight = maxHeight - padding
        }
        val remaining = maxHeight - finalImageHeight
        val imageOffestY = remaining / 2
        return Pair(finalImageHeight, imageOffestY)
    }

    /**
     * Returns the pixel height of the text wrapped at deviceWidth with no extra line spacing,
     * including font padding, which matches what a TextView with default spacing would use.
     */
    private fun measureTextHeight(
        text: CharSequence,
        textSize: Float,
        deviceWidth: Int,
        typeFace: Typeface
    ): Int {
        val textPaint = TextPaint()
        textPaint.setAntiAlias(true)
        textPaint.textSize = textSize
        textPaint.typeface = typeFace
        val alignment = Layout.Alignment.ALIGN_NORMAL
        val lineSpacing = 1.0f
        val includePad = true
        val staticLayout = StaticLayout(
            text, textPaint, deviceWidth, alignment, lineSpacing, 0.0f, includePad
        )
        return staticLayout.height
    }
}
