/*
 * Opens an editor for one record of a chosen kind and hands the edited values back to the screen
 * that started it. onCreate reads five parcelable lists, a position and a kind name from the
 * intent extras. It then adds the one fragment matching that kind into the output container,
 * passing the matching list and the position as arguments. Each send method packs field values
 * plus a newPosition into a fresh Intent, sets it as an OK result and finishes the activity, so
 * calling any one of them ends the editor. The collapsing toolbar shows the kind name plus "
 * Editor" only when fully collapsed.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.dalveto.jamms_input.Fragments.boxPackingFragment;
import com.dalveto.jamms_input.Fragments.deliveryFragment;
import com.dalveto.jamms_input.Fragments.mallCuttingFragment;
import com.dalveto.jamms_input.Fragments.rollCuttingFragment;
import com.dalveto.jamms_input.Fragments.rollIncomingFragment;
import com.dalveto.jamms_input.ModelClasses.BoxPackingData;
import com.dalveto.jamms_input.ModelClasses.DeliveryData;
import com.dalveto.jamms_input.ModelClasses.MallCutterData;
import com.dalveto.jamms_input.ModelClasses.RollCutterData;
import com.dalveto.jamms_input.ModelClasses.Roll_IncomeData;

import java.util.ArrayList;

public class RollCuttingEditor extends AppCompatActivity {
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Value of the "Activity" extra; it picks both the fragment to show and the collapsed title,
     * e.g. "Delivery" gives "Delivery Editor".
     */
    String className;
    FragmentTransaction ft;
    /**
     * Index of the record being edited, taken from the "position" extra and passed unchanged to
     * the fragment; getInt gives 0 if the extra is missing.
     */
    int position;
    FragmentManager manager;
    /**
     * One Bundle per activity, filled by whichever switch case runs and used as that fragment's
     * arguments.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_cutting_editor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bundle = new Bundle();
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        // getExtras() must not be null here, so the caller has to supply extras; a list whose key
        // is absent comes back null, which matters only for the case that uses it.
        ArrayList<Roll_IncomeData> roll_incomeDataArrayList = getIntent().getExtras().getParcelableArrayList("ROLL_INCOME_ARRAY");
        ArrayList<MallCutterData> mallCutterDataArrayList = getIntent().getExtras().getParcelableArrayList("MALL_CUTTING_ARRAY");
        ArrayList<RollCutterData> rollCutterDataArrayList = getIntent().getExtras().getParcelableArrayList("ROLL_CUTTING_ARRAY");
        ArrayList<BoxPackingData> boxPackingDataArrayList = getIntent().getExtras().getParcelableArrayList("BOX_PACKING_ARRAY");
        ArrayList<DeliveryData> deliveryDataArrayList = getIntent().getExtras().getParcelableArrayList("DELIVERY_ARRAY");
        position = getIntent().getExtras().getInt("position");
        className = getIntent().getExtras().getString("Activity");
        Log.e("className", String.valueOf(className));
        Log.e("pos", String.valueOf(position));

        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Tracks whether the title is currently shown, so the blank title is set once on
            // leaving the collapsed state rather than on every scroll step.
            boolean isShow = true;
            // -1 marks the range as not read yet; it is read on the first callback, once the
            // layout has been measured.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed; e.g. with a range of 300, only an offset of -300 makes the sum 0 and
                // shows the title.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(className + " Editor");
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
        // A null or unmatched kind adds no fragment, leaving the output container empty.
        if (className != null) {
            switch (className) {
                case "MallCutting":
                    // Each case uses its own key for the list, and the fragment must look it up
                    // under that same string.
                    bundle.putParcelableArrayList("mall_cut_array", mallCutterDataArrayList);
                    bundle.putInt("position", position);
                    mallCuttingFragment mallCutFrag = new mallCuttingFragment();
                    manager = getSupportFragmentManager();
                    ft = manager.beginTransaction();
                    // Arguments are set before the transaction is committed, since a fragment's
                    // arguments cannot be set once it is active.
                    mallCutFrag.setArguments(bundle);
                    ft.add(R.id.output, mallCutFrag);
                    ft.commit();
                    break;
                case "RollCutting":
                    bundle.putParcelableArrayList("roll_cut_array", rollCutterDataArrayList);
                    bundle.putInt("position", position);
                    rollCuttingFragment rollcutFrag = new rollCuttingFragment();
                    manager = getSupportFragmentManager();
                    ft = manager.beginTransaction();
                    rollcutFrag.setArguments(bundle);
                    ft.add(R.id.output, rollcutFrag);
                    ft.commit();
                    break;
                case "RollIncoming":
                    bundle.putParcelableArrayList("roll_in_array", roll_incomeDataArrayList);
                    bundle.putInt("position", position);
                    rollIncomingFragment rolInFrag = new rollIncomingFragment();
                    manager = getSupportFragmentManager();
                    ft = manager.beginTransaction();
                    rolInFrag.setArguments(bundle);
                    ft.add(R.id.output, rolInFrag);
                    ft.commit();
                    break;
                case "BoxPacking":
                    bundle.putParcelableArrayList("box_pack_array", boxPackingDataArrayList);
                    bundle.putInt("position", position);
                    boxPackingFragment boxPackFrag = new boxPackingFragment();
                    manager = getSupportFragmentManager();
                    ft = manager.beginTransaction();
                    boxPackFrag.setArguments(bundle);
                    ft.add(R.id.output, boxPackFrag);
                    ft.commit();
                    break;

                case "Delivery":
                    bundle.putParcelableArrayList("delivery_array", deliveryDataArrayList);
                    bundle.putInt("position", position);
                    deliveryFragment deliveryFrag = new deliveryFragment();
                    manager = getSupportFragmentManager();
                    ft = manager.beginTransaction();
                    deliveryFrag.setArguments(bundle);
                    ft.add(R.id.output, deliveryFrag);
                    ft.commit();

                    break;

            }
        }
    }

    /**
     * Returns an edited incoming-roll record: fourteen text fields plus newPosition go back as
     * extras with RESULT_OK, and then the activity finishes.
     */
    public void sendRoll_Income(String companyName, String companyAddress, String companyPhone,
                         String companyEmail, String companyRemarks, String productColor, String shade,
                         String rollThickness, String rollWidth, String rollJoint, String rollLength,
                         String rollGross, String rollNetWt, String date, int newPosition) {
        Intent intent = new Intent();
        intent.putExtra("companyName", companyName);
        intent.putExtra("companyAddress", companyAddress);
        intent.putExtra("companyPhone", companyPhone);
        intent.putExtra("companyEmail", companyEmail);
        intent.putExtra("companyRemarks", companyRemarks);
        intent.putExtra("productColor", productColor);
        intent.putExtra("shade", shade);
        intent.putExtra("rollThickness", rollThickness);
        intent.putExtra("rollWidth", rollWidth);
        intent.putExtra("rollJoint", rollJoint);
        intent.putExtra("rollLength", rollLength);
        intent.putExtra("rollGross", rollGross);
        intent.putExtra("rollNetWt", rollNetWt);
        intent.putExtra("date", date);
        intent.putExtra("newPosition",newPosition);
        // The result reaches the caller only if it started this activity for a result; finish()
        // right after closes the editor.
        setResult(RESULT_OK, intent);
        finish();

    }
    /**
     * Same pattern, returning machineNumber, rollNumber, penkages and date along with newPosition.
     */
    public void sendPenkage(String machineNumber, String rollNumber, String penkages, String date,int newPosition) {
        Intent intent = new Intent();
        intent.putExtra("machineNumber", machineNumber);
        intent.putExtra("rollNumber", rollNumber);
        intent.putExtra("penkages", penkages);
        intent.putExtra("date", date);
        intent.putExtra("newPosition",newPosition);
        setResult(RESULT_OK, intent);
        finish();

    }
    /**
     * Same pattern, with machineNumber, penkageId, date and time.
     */
    public void sendMallcut(String machineNumber, String penkageId, String date, String time,int newPosition) {
        Intent intent = new Intent();
        intent.putExtra("machineNumber", machineNumber);
        intent.putExtra("penkageId", penkageId);
        intent.putExtra("date", date);
        intent.putExtra("time", time);
        intent.putExtra("newPosition",newPosition);
        setResult(RESULT_OK, intent);
        finish();

    }

    public void sendBoxPack(String machineNumber, String boxID, String orderId, String penkageId,
                     String blankBobbinWt,
                     String blankBoxWt, String totalGrossWt, String cuttingDate, String signatureSupervisor,
                     String shift, String totalNetWt, String boxColor, int newPosition) {
        Intent intent = new Intent();
        intent.putExtra("machineNumber", machineNumber);
        intent.putExtra("boxID", boxID);
        intent.putExtra("orderId", orderId);
        intent.putExtra("penkageId", penkageId);
        intent.putExtra("blankBobbinWt", blankBobbinWt);
        intent.putExtra("blankBoxWt", blankBoxWt);
        intent.putExtra("totalGrossWt", totalGrossWt);
        intent.putExtra("cuttingDate", cuttingDate);
        intent.putExtra("signatureSupervisor", signatureSupervisor);
        intent.putExtra("shift", shift);
        // The net weight is stored under "netwt" rather than under its parameter name, so the
        // receiver must read that key.
        intent.putExtra("netwt", totalNetWt);
        intent.putExtra("boxColor", boxColor);
        intent.putExtra("newPosition",newPosition);

        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * Box count and total weight are returned as strings; newPosition is the only int extra.
     */
    public void sendDelivery(String companyName, String deliveryDate,String numberOfboxes,String totalmallWeight,String soldBy,int newPosition) {
        Intent intent = new Intent();
        intent.putExtra("companyName", companyName);
        intent.putExtra("deliveryDate", deliveryDate);
        intent.putExtra("numberOfboxes", numberOfboxes);
        intent.putExtra("totalmallWeight", totalmallWeight);
        intent.putExtra("soldBy", soldBy);
        intent.putExtra("newPosition",newPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

}
