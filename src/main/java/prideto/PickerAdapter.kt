package prideto

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalPickerTextBinding
import climate.seat.TemperatureFormatter
import mimera.SeatIntensity

/**
 * The seat-climate sheet's intensity picker: one item a level the seat offers, shown and handed on as its label
 * ("+2", "-1"; see [TemperatureFormatter]), the form in which the view model takes and gives the intensity.
 */
class PickerAdapter(private val formatter: TemperatureFormatter = TemperatureFormatter()) : RecyclerView.Adapter<PickerAdapter.LabelViewHolder>() {
	private var labels: List<String> = emptyList()

	fun setItems(intensities: List<SeatIntensity>) {
		labels = intensities.map(formatter::formatTemperature)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun refresh() = notifyDataSetChanged()

	/** The position of the label, or -1. */
	fun indexOf(label: String) = labels.indexOf(label)

	fun itemAt(position: Int) = labels[position]

	override fun getItemCount() = labels.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		LabelViewHolder(HorizontalPickerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

	override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
		holder.binding.text.text = labels[position]
	}

	class LabelViewHolder(val binding: HorizontalPickerTextBinding) : RecyclerView.ViewHolder(binding.root)
}
