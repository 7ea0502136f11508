/*
 * Shows a list of FinalRollsData entries as RecyclerView rows, one final_roll_incoming layout per
 * entry. onCreateViewHolder inflates a row, and its ViewHolder looks up the four TextViews once.
 * onBindViewHolder then fills those views from the entry at the given position. The list is held
 * by reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.FinalRollsData;
import com.dalveto.jamms_input.R;

import java.util.List;

public class FinalRollsAdapter extends RecyclerView.Adapter<FinalRollsAdapter.ViewHolder>{

    private Context context;
    private List<FinalRollsData> list;
    public FinalRollsAdapter(Context context,List<FinalRollsData> list){
        this.context = context;
        this.list = list;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing viewGroup
        // still gives the row its layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.final_roll_incoming,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // i comes from the RecyclerView and stays below getItemCount, which is the size of this
        // same list.
        FinalRollsData finalRollsData = list.get(i);
        // Each field goes through String.valueOf before setText, whatever its type.
        viewHolder.rollId.setText(String.valueOf(finalRollsData.getRollId()));
        viewHolder.companyName.setText(String.valueOf(finalRollsData.getCompanyName()));
        viewHolder.rollColor.setText(String.valueOf(finalRollsData.getRollColor()));
        viewHolder.rollNetwt.setText(String.valueOf(finalRollsData.getRollNetWt()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the looked-up TextViews so that rebinding a reused row does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView rollId,companyName,rollColor,rollNetwt ;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            rollId            =  itemView.findViewById(R.id.rollId);
            companyName       = itemView.findViewById(R.id.companyName);
            rollColor          = itemView.findViewById(R.id.rollColor);
            rollNetwt          = itemView.findViewById(R.id.rollNetwt);

        }
    }
}
