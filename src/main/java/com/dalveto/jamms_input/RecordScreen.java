package com.dalveto.jamms_input;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.dalveto.jamms_input.Adapters.OrdercolorAdapter;
import com.dalveto.jamms_input.Adapters.RollCuttingMachineId_Adapter;
import com.dalveto.jamms_input.Adapters.ShiftAdapter;
import com.dalveto.jamms_input.ModelClasses.OrdercolorData;
import com.dalveto.jamms_input.ModelClasses.RollCuttingMachinesId_Data;
import com.dalveto.jamms_input.ModelClasses.shiftSpinnerData;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * What the record screens share: a swipe on a card (left deletes it, right edits it in
 * RollCuttingEditor), date fields that open a picker, the shift, machine and colour choices, and
 * the one-line lists of the simpler screens. Entries live in the screen's own list while it is
 * open.
 */
public class RecordScreen extends AppCompatActivity {
    static final int EDIT_REQUEST = 1;

    void attachSwipe(final RecyclerView recyclerView, int directions) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, directions) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                if (direction == ItemTouchHelper.LEFT) {
                    onSwipedLeft(position);
                } else {
                    // The card slid away; bring it back while the editor is open.
                    recyclerView.getAdapter().notifyItemChanged(position);
                    onSwipedRight(position);
                }
            }
        }).attachToRecyclerView(recyclerView);
    }

    void onSwipedLeft(int position) {
    }

    void onSwipedRight(int position) {
    }

    /**
     * Opens the editor on one record; its answer comes back to onActivityResult.
     */
    void openEditor(String activityName, String key, ArrayList<? extends Parcelable> list, int position) {
        Intent intent = new Intent(this, RollCuttingEditor.class);
        intent.putExtra("Activity", activityName);
        intent.putParcelableArrayListExtra(key, list);
        intent.putExtra("position", position);
        startActivityForResult(intent, EDIT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST && resultCode == RESULT_OK && data != null) {
            onEdited(data.getIntExtra("newPosition", 0), data);
        }
    }

    /**
     * The editor's values, under the keys of its send method, for the record at position.
     */
    void onEdited(int position, Intent data) {
    }

    /**
     * The field opens a date picker on today and shows the picked date as day-month-year.
     */
    void pickDate(final EditText field) {
        field.setFocusable(false);
        field.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> field.setText(day + "-" + (month + 1) + "-" + year),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    void shifts(Spinner spinner) {
        ArrayList<shiftSpinnerData> list = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.shifts)) {
            shiftSpinnerData data = new shiftSpinnerData();
            data.setShift(name);
            list.add(data);
        }
        spinner.setAdapter(new ShiftAdapter(this, list));
    }

    static String shift(Spinner spinner) {
        return ((shiftSpinnerData) spinner.getSelectedItem()).getShift();
    }

    void machines(Spinner spinner) {
        ArrayList<RollCuttingMachinesId_Data> list = new ArrayList<>();
        for (String id : getResources().getStringArray(R.array.machine_ids)) {
            RollCuttingMachinesId_Data data = new RollCuttingMachinesId_Data();
            data.setRollcutting_machineId(id);
            list.add(data);
        }
        spinner.setAdapter(new RollCuttingMachineId_Adapter(this, list));
    }

    static String machine(Spinner spinner) {
        return ((RollCuttingMachinesId_Data) spinner.getSelectedItem()).getRollcutting_machineId();
    }

    void colors(AutoCompleteTextView field) {
        ArrayList<OrdercolorData> list = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.colors)) {
            OrdercolorData data = new OrdercolorData();
            data.setOrdercolor(name);
            list.add(data);
        }
        field.setAdapter(new OrdercolorAdapter(this, R.layout.shift_list, list));
    }

    /**
     * The list view's entries, a line each.
     */
    ArrayAdapter<String> lines(ListView listView) {
        ArrayAdapter<String> lines = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(lines);
        return lines;
    }

    static String text(EditText field) {
        return field.getText().toString();
    }

    static void clear(EditText... fields) {
        for (EditText field : fields) {
            field.setText("");
        }
    }
}
