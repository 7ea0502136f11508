/*
 * Feeds a list of shift entries to an AdapterView, one `shift_list` row per entry showing its
 * shift text. Each newly inflated row stores a holder in its tag, and recycled rows read the
 * holder back so `findViewById` runs once per row.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.shiftSpinnerData;
import com.dalveto.jamms_input.R;

import java.util.List;

public class ShiftAdapter extends BaseAdapter {
    private Context context;
    private List<shiftSpinnerData> list;
    LayoutInflater inflater;
    public ShiftAdapter(Context context, List<shiftSpinnerData> list) {
        this.context=context;
        this.list=list;
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    /**
     * Returns 0 for every position, so callers cannot tell rows apart by id.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null `view` means there is no row to recycle; otherwise the holder stored in the tag
        // by an earlier call is reused.
        if(view==null){
            assert inflater != null;
            view=inflater.inflate(R.layout.shift_list,viewGroup,false);

            holder = new ViewHolder();
            holder.shift=view.findViewById(R.id.shiftData);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Runs for new and recycled rows alike, so a reused row always shows the text of position
        // i.
        holder.shift.setText(list.get(i).getShift());


        return view;
    }
    private static class ViewHolder{
        TextView shift;
    }
}
