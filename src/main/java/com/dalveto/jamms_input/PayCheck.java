/*
 * Records pay checks. Each add stores a PayCheckData holding the checker's name, shows "Checked
 * by: " with it, then clears the field.
 */
package com.dalveto.jamms_input;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.dalveto.jamms_input.ModelClasses.PayCheckData;

import java.util.ArrayList;

/**
 * Pay checks, each listed by who checked it.
 */
public class PayCheck extends RecordScreen {
    EditText checkedBy;
    ArrayList<PayCheckData> payChecks = new ArrayList<>();
    ArrayAdapter<String> lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_check);
        checkedBy = findViewById(R.id.checkedBy);
        lines = lines(findViewById(R.id.list));

        findViewById(R.id.add).setOnClickListener(view -> {
            PayCheckData payCheck = new PayCheckData();
            payCheck.setCheckedBy(text(checkedBy));
            payChecks.add(payCheck);
            // Reads the name back from the record, so the line matches what was stored.
            lines.add("Checked by: " + payCheck.getCheckedBy());
            clear(checkedBy);
        });
    }
}
