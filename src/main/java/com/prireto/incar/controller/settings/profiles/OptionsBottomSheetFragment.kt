/*
 * A bottom sheet lists text options, one padded TextView row per item, with a Cancel button that
 * dismisses it. The options live in a field that the adapter reads on each call, so setOptions
 * works both before the view exists, when the adapter created later picks them up, and after, when
 * it redraws the rows. A row tap runs only its action, and the sheet closes only if that action or
 * Cancel dismisses it. The field is not saved, so a recreated sheet shows no rows until setOptions
 * runs again.
 */
package com.prireto.incar.controller.settings.profiles

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionsSheetBinding
import app.ui.base.ThemedBottomSheetFragment
import com.prireto.landrover.incar.controller.R
import extensions.viewBinding

/**
 * A sheet of text options, one row each, and Cancel. A tap on a row runs its action; the action decides whether the
 * sheet stays.
 */
open class OptionsBottomSheetFragment : ThemedBottomSheetFragment(R.layout.bottom_sheet_options) {

    class OptionItem(val text: String, val action: () -> Unit)

    private val binding by viewBinding(OptionsSheetBinding::bind)
    private var options: List<OptionItem> = emptyList()

    fun setOptions(vararg items: OptionItem) {
        options = items.toList()
        /**
         * The view check keeps the binding from being read before onViewCreated; the safe call
         * covers a view whose adapter is not set yet.
         */
        if (view != null) binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = options.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    val padding = resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    setPadding(padding, padding, padding, padding)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = options[position]
                (holder.itemView as TextView).text = item.text
                // Set again on every bind because holders are recycled; the listener captures the
                // item, not the position.
                holder.itemView.setOnClickListener { item.action() }
            }
        }
    }
}
