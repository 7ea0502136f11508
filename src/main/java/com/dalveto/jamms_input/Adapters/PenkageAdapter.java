/*
 * Shows each PenkagesData entry as one penkages row holding a single text, its getPenkages value.
 * The ViewHolder finds that TextView once per inflated row. onBindViewHolder resets the text
 * whenever a row is reused for another position. This adapter reads the list passed in and never
 * changes it.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.PenkagesData;
import com.dalveto.jamms_input.R;

import java.util.ArrayList;

public class PenkageAdapter extends RecyclerView.Adapter<PenkageAdapter.ViewHolder>{

    private Context context;
    private ArrayList<PenkagesData> list;
    public PenkageAdapter(Context context, ArrayList<PenkagesData> list){
        this.context = context;
        this.list = list;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.penkages,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        PenkagesData penkagesData = list.get(i);
        // The value goes through String.valueOf, whatever its type, before it is set.
        viewHolder.penkage1.setText(String.valueOf(penkagesData.getPenkages()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the single TextView so rebinding skips findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView penkage1;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            penkage1           = itemView.findViewById(R.id.penkageText);

        }
    }

}
