/*
 * Shows a list of Unit items in a RecyclerView and lets the list be narrowed by a text query. Each
 * row gives the unit name, with its factor when that is above 1, and a dollar price. The adapter
 * keeps the full list in units and the visible list in filteredUnits, and every position, count
 * and click reads filteredUnits, so rows match what is on screen. A tap passes the row's Unit to
 * the ActionCallback, while a long press only records the row in position, which callers read back
 * through getPosition.
 */
package com.telnolor.pricereaderv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.models.Unit;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> implements Filterable {
    /**
     * Full data set that filtering searches; set replaces it by reference.
     */
    private ArrayList<Unit> units = new ArrayList<>();
    /**
     * Rows currently displayed; after set this is the same list object as units, and after a
     * non-empty query it is a new subset list.
     */
    private ArrayList<Unit> filteredUnits = new ArrayList<>();
    /**
     * Adapter position of the last long-pressed row, written from the long-click listener; it
     * stays 0 until the first long press.
     */
    private int position;
    private final ActionCallback callback;

    public UnitAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView unitName, unitPrice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            unitName = itemView.findViewById(R.id.unitName);
            unitPrice = itemView.findViewById(R.id.unitPrice);
        }
    }

    @NonNull
    @Override
    public UnitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View unitView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_unit,
                parent, false);
        final ViewHolder viewHolder = new ViewHolder(unitView);
        // The position is looked up at click time rather than captured here, because this holder
        // is reused for different rows as the list scrolls or is filtered.
        unitView.setOnClickListener(v -> {
            callback.onEdit(filteredUnits.get(viewHolder.getAdapterPosition()));
        });
        return viewHolder;
    }

    public interface ActionCallback {
        void onEdit(Unit unit);
    }

    @Override
    public void onBindViewHolder(@NonNull UnitAdapter.ViewHolder holder, final int position) {
        Unit unit = filteredUnits.get(position);
        String unitName;
        String unitPrice;
        String unitFactor;

        // The factor keeps up to two decimals and groups thousands, so 12.5 shows as "12.5" and
        // 1000 as "1,000"; above 1 it is appended, so unit "Box" with factor 12 reads "Box [12]".
        DecimalFormat factorFormat = new DecimalFormat("#,###.##");
        unitFactor = factorFormat.format(unit.getFactor());
        if (unit.getFactor() > 1)
            unitName = unit.getUnit_name() + " [" + unitFactor + "]";
        else
            unitName = unit.getUnit_name();

        // The price always shows two decimals, so 1234.5 becomes "$1,234.50".
        DecimalFormat priceFormat = new DecimalFormat("#,###.00");
        unitPrice = "$" + priceFormat.format(unit.getPrice_to_use());

        holder.unitName.setText(unitName);
        holder.unitPrice.setText(unitPrice);

        // Returning false leaves the long press unconsumed, so the view's other long-press
        // handling still runs after the position is stored.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return filteredUnits.size();
    }

    public Unit get(int position) {
        return filteredUnits.get(position);
    }

    /**
     * Only filteredUnits is emptied, but when it is the same list that was passed to set, units
     * becomes empty too. The size is read first because the removal notice needs the old count.
     */
    public void clear() {
        final int size = filteredUnits.size();
        filteredUnits.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void set(ArrayList<Unit> data) {
        units = data;
        filteredUnits = data;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Matching is a case-insensitive substring test, so the query "KG" matches a unit
                // named "Bag 5kg". An empty query returns the units list itself rather than a
                // copy.
                String charString = charSequence.toString().toLowerCase();
                // This runs off the UI thread, so filteredUnits changes only in publishResults.
                ArrayList<Unit> results;

                if (charString.isEmpty()) {
                    results = units;
                } else {
                    ArrayList<Unit> filteredList = new ArrayList<>();

                    for (Unit u : units) {
                        if (u.getUnit_name().toLowerCase().contains(charString)) {
                            filteredList.add(u);
                        }
                    }
                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread, so the visible list is swapped and the change
                // announced there, in step with the RecyclerView.
                filteredUnits = (ArrayList<Unit>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
