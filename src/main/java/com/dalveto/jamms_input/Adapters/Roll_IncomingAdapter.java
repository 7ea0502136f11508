/*
 * Shows incoming roll records as cards in a RecyclerView, each card filled with the record's
 * color, net weight and length. The rows come from `list`, which is read by position in
 * `onBindViewHolder` and sized by `getItemCount`. `newAddeddata` builds a full record from its
 * string fields, appends it to `list` and refreshes the view. `shortData` builds a reduced record
 * without the company fields and appends it to `short_list`, which binding and item count never
 * read. `delete` removes one row by position and animates only that change.
 */
package com.dalveto.jamms_input.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.ModelClasses.Roll_IncomeData;
import com.dalveto.jamms_input.R;
import com.dalveto.jamms_input.shortModelClasses.shortRoll_IncomeData;

import java.util.ArrayList;

public class Roll_IncomingAdapter extends RecyclerView.Adapter<Roll_IncomingAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's ArrayList by reference, so each add or remove made here also changes the
     * caller's list.
     */
    private ArrayList<Roll_IncomeData> list;
    private ArrayList<shortRoll_IncomeData> short_list;

    public Roll_IncomingAdapter(Context context, ArrayList<Roll_IncomeData> list ,ArrayList<shortRoll_IncomeData> short_list) {
        this.context = context;
        this.list = list;
        this.short_list=short_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       // Passing the parent with attachToRoot false gives the card the parent's layout params but
       // leaves attaching it to the RecyclerView, which would fail if done twice.
       View v=LayoutInflater.from(context).inflate(R.layout.card_rollincoming,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The adapter position indexes straight into `list`, so row i always shows the i-th
        // appended record.
        Roll_IncomeData data=list.get(i);
        viewHolder.RollColor.setText(String.valueOf(data.getProductColor()));
        viewHolder.RollWeight.setText(String.valueOf(data.getRollNetWt()));
        viewHolder.RollLength.setText(String.valueOf(data.getRollLength()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Every field is handed to the constructor and then set again one by one, so the stored record
     * holds exactly these arguments whatever the constructor does with them.
     */
    public void newAddeddata(String image, String selector, String companyName, String companyAddress
            , String companyPhone, String companyEmail, String productColor, String shade
            , String rollThickness, String rollWidth, String rollJoint, String rollLength, String rollGross
            , String rollNetWt, String date, String shift, String rating ){
        Roll_IncomeData roll_incomeData =new Roll_IncomeData(image,selector,companyName,companyAddress,
                companyPhone,companyEmail,productColor,shade,rollThickness,rollWidth,rollJoint,rollLength
        ,rollGross,rollNetWt,date,shift,rating);
        roll_incomeData.setImage(image);
        roll_incomeData.setSelector(selector);
        roll_incomeData.setCompanyName(companyName);
        roll_incomeData.setCompanyAddress(companyAddress);
        roll_incomeData.setCompanyPhone(companyPhone);
        roll_incomeData.setCompanyEmail(companyEmail);
        roll_incomeData.setProductColor(productColor);
        roll_incomeData.setShade(shade);
        roll_incomeData.setRollThickness(rollThickness);
        roll_incomeData.setRollWidth(rollWidth);
        roll_incomeData.setRollJoint(rollJoint);
        roll_incomeData.setRollLength(rollLength);
        roll_incomeData.setRollGross(rollGross);
        roll_incomeData.setRollNetWt(rollNetWt);
        roll_incomeData.setDate(date);
        roll_incomeData.setShift(shift);
        roll_incomeData.setRating(rating);
        // Appending at the end and then calling `notifyDataSetChanged` rebinds every visible row,
        // not just the new last one.
        list.add(roll_incomeData);
        notifyDataSetChanged();
        Log.e("rollChk",roll_incomeData.getProductColor());

    }

    /**
     * Fills the reduced record with the same field values minus the four company fields; it does
     * not notify the adapter because the rows are drawn only from `list`.
     */
    public void shortData(String image, String selector,String productColor, String shade
            , String rollThickness, String rollWidth, String rollJoint, String rollLength, String rollGross
            , String rollNetWt, String date, String shift, String rating ){
        shortRoll_IncomeData roll_shortIncomeData =new shortRoll_IncomeData(image,selector,productColor,shade,
                rollThickness,rollWidth,rollJoint,rollLength
                ,rollGross,rollNetWt,date,shift,rating);
        roll_shortIncomeData.setImage(image);
        roll_shortIncomeData.setSelector(selector);
        roll_shortIncomeData.setProductColor(productColor);
        roll_shortIncomeData.setShade(shade);
        roll_shortIncomeData.setRollThickness(rollThickness);
        roll_shortIncomeData.setRollWidth(rollWidth);
        roll_shortIncomeData.setRollJoint(rollJoint);
        roll_shortIncomeData.setRollLength(rollLength);
        roll_shortIncomeData.setRollGross(rollGross);
        roll_shortIncomeData.setRollNetWt(rollNetWt);
        roll_shortIncomeData.setDate(date);
        roll_shortIncomeData.setShift(shift);
        roll_shortIncomeData.setRating(rating);

        short_list.add(roll_shortIncomeData);


    }

    /**
     * Looks up the card's text views once per inflated card, so rebinding a recycled card only
     * sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView RollColor;
        TextView RollNumber;
        TextView RollWeight;
        TextView RollLength;


        ViewHolder(@NonNull View itemView) {
            super(itemView);

            RollColor=itemView.findViewById(R.id.rollcolor);
            RollNumber=itemView.findViewById(R.id.rollnumber);
            RollWeight=itemView.findViewById(R.id.netweight);
            RollLength=itemView.findViewById(R.id.rollLength);
        }
    }
    /**
     * `position` must lie in 0 to size minus 1, or `ArrayList.remove` throws
     * IndexOutOfBoundsException; the remove has to come before `notifyItemRemoved` so the
     * RecyclerView sees the smaller count.
     */
    public void delete(int position) {


        list.remove(position);
        notifyItemRemoved(position);
    }
}
