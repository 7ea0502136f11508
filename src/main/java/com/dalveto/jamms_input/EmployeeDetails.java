/*
 * Adds employees of four roles to an in-memory list and shows each as a "role: name" line. The
 * role spinner's position picks the model class, so the order of R.array.roles must match the
 * switch: operator, helper, supervisor, then driver. Only the name field is read, and for the last
 * role it becomes the driver id.
 */
package com.dalveto.jamms_input;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalveto.jamms_input.ModelClasses.DriverIdData;
import com.dalveto.jamms_input.ModelClasses.HelperData;
import com.dalveto.jamms_input.ModelClasses.OperatorData;
import com.dalveto.jamms_input.ModelClasses.SupervisorData;

import java.util.ArrayList;

/**
 * Employees by role; each is held in the model class of its role and listed as "role: name".
 */
public class EmployeeDetails extends RecordScreen {
    EditText name;
    Spinner role;
    /**
     * Holds the four role classes together, hence Object.
     */
    ArrayList<Object> employees = new ArrayList<>();
    ArrayAdapter<String> lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);
        name = findViewById(R.id.name);
        role = findViewById(R.id.role);
        role.setAdapter(ArrayAdapter.createFromResource(this, R.array.roles, android.R.layout.simple_spinner_item));
        lines = lines(findViewById(R.id.list));

        findViewById(R.id.add).setOnClickListener(view -> {
            String roleName = role.getSelectedItem().toString();
            // Position 0 makes an OperatorData, 1 a HelperData, 2 a SupervisorData; any other
            // position, such as 3, falls to default and stores the name as a DriverIdData id.
            switch (role.getSelectedItemPosition()) {
                case 0:
                    OperatorData operator = new OperatorData();
                    operator.setOperatorName(text(name));
                    employees.add(operator);
                    break;
                case 1:
                    HelperData helper = new HelperData();
                    helper.setHelperName(text(name));
                    employees.add(helper);
                    break;
                case 2:
                    SupervisorData supervisor = new SupervisorData();
                    supervisor.setSupervisorName(text(name));
                    employees.add(supervisor);
                    break;
                default:
                    DriverIdData driver = new DriverIdData();
                    driver.setDriverId(text(name));
                    employees.add(driver);
                    break;
            }
            // The label uses the spinner's text, not the class chosen above, followed by ": " and
            // the name.
            lines.add(roleName + ": " + text(name));
            clear(name);
        });
    }
}
