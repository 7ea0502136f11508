/*
 * Home screen with a grid of image buttons that each open another screen, plus open and close
 * buttons that drive the shared Bluetooth link in Bluetoothmodel. The login type from
 * SharedPrefManager decides whether the pay and employee cards are shown. A single onClick serves
 * every button by switching on the view id. The collapsing app bar shows its title only while
 * fully collapsed.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveto.jamms_input.helper.SharedPrefManager;

import java.io.IOException;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {
  ImageButton rollIncomeCardview, rollCutCardview, penkageCardview, boxpackingCardview, ordersCardview, deliveryCardview, employeedetailsCardview, paycheckCardview, machnies,machineAttendance;
  CardView payCard, employeeCard;
  TextView printLayout;
  CollapsingToolbarLayout collapsingToolbar;
  String Logintype;
  Intent intent;
  Button openButton, closeButton;
  /**
   * The Application instance itself, so the Bluetooth link outlives any one activity.
   */
  Bluetoothmodel bluetoothmodel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dashboard);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // This cast works only when Bluetoothmodel is the app's declared Application class; otherwise
    // it throws ClassCastException here.
    bluetoothmodel = (Bluetoothmodel)getApplicationContext();
    collapsingToolbar = findViewById(R.id.collapsing_toolbar);
    intent = getIntent();
    // The stored user's type must be non-null, because equals is called on it below.
    Logintype = SharedPrefManager.getInstance(this).getUser().getType();

    ImageView refresh = findViewById(R.id.refresh);
    refresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
    printLayout = findViewById(R.id.printLay);
    rollIncomeCardview = findViewById(R.id.rollIncomeImage);
    rollCutCardview = findViewById(R.id.rollcutImage);
    penkageCardview = findViewById(R.id.penkageImage);
    openButton = findViewById(R.id.openBtn);
    closeButton= findViewById(R.id.closeBtn);
    openButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    payCard = findViewById(R.id.paycheckCardview);
    employeeCard = findViewById(R.id.employeedetailsCardview);
    boxpackingCardview = findViewById(R.id.boxpackingImage);
    ordersCardview = findViewById(R.id.ordersImage);
    deliveryCardview = findViewById(R.id.deliveryImage);
    employeedetailsCardview = findViewById(R.id.employeeImage);
    paycheckCardview = findViewById(R.id.paycheckImage);
    machnies = findViewById(R.id.machinesImage);
    machineAttendance=findViewById(R.id.attendanceImage);
    rollIncomeCardview.setOnClickListener(this);
    rollCutCardview.setOnClickListener(this);
    penkageCardview.setOnClickListener(this);
    boxpackingCardview.setOnClickListener(this);
    ordersCardview.setOnClickListener(this);
    deliveryCardview.setOnClickListener(this);
    employeedetailsCardview.setOnClickListener(this);
      machineAttendance.setOnClickListener(this);
    machnies.setOnClickListener(this);
    paycheckCardview.setOnClickListener(this);
    //check type
    if (Logintype.equals("Moderator")) {
      payCard.setVisibility(View.GONE);
      employeeCard.setVisibility(View.GONE);
    }


    final AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);

    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      // isShow records whether the title is currently set, so each switch calls setTitle once
      // instead of on every scroll step.
      boolean isShow = true;
      int scrollRange = -1;

      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Read on the first callback and cached for the later ones.
        if (scrollRange == -1) {
          scrollRange = appBarLayout.getTotalScrollRange();
        }
        // The bar is fully collapsed when the offset equals minus the range. With a range of 300,
        // an offset of -300 sums to 0 and shows the title, while -120 blanks it.
        if (scrollRange + verticalOffset == 0) {
          collapsingToolbar.setTitle("Dashboard");
          isShow = true;
        } else if (isShow) {
          collapsingToolbar.setTitle(" ");
          isShow = false;
        }
      }
    });
  }

  @Override
  public void onClick(View view) {
    // Each screen-opening case passes a short tag under the "data" key. Views without a case are
    // ignored.
    int id = view.getId();
    Intent intent;
    switch (id) {
//bluetooth
      case R.id.openBtn:
        // findBT must run first so mmDevice is set. openBT blocks until the link is made or fails,
        // so it runs off the UI thread. It catches its own exceptions, so this catch is not
        // reached from it.
        bluetoothmodel.findBT(this);
        new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              bluetoothmodel.openBT(Dashboard.this);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }).start();
        break;
      // closeBT runs on the UI thread, which its Toast needs. It catches its own exceptions, so
      // this catch is not reached from it.
      case R.id.closeBtn:
        try {
          bluetoothmodel.closeBT(this);
        } catch (IOException e) {
          e.printStackTrace();
        }
        break;
      case R.id.rollIncomeImage:
        intent = new Intent(this, Roll_Incoming.class);
        intent.putExtra("data", "rollincome");
        startActivity(intent);
        break;

      case R.id.rollcutImage:
        intent = new Intent(this, RollCutting.class);
        intent.putExtra("data", "rollcut");
        startActivity(intent);
        break;

      case R.id.penkageImage:
        intent = new Intent(this, MallCutting.class);
        intent.putExtra("data", "mallcut");
        startActivity(intent);
        break;

      case R.id.boxpackingImage:
        intent = new Intent(this, BoxPacking.class);
        intent.putExtra("data", "boxpack");
        startActivity(intent);
        break;

      case R.id.ordersImage:
        intent = new Intent(this, Orders.class);
        intent.putExtra("data", "orders");
        startActivity(intent);
        break;

      case R.id.deliveryImage:
        intent = new Intent(this, Delivery.class);
        intent.putExtra("data", "delivery");
        startActivity(intent);
        break;

      case R.id.employeeImage:
        intent = new Intent(this, EmployeeDetails.class);
        intent.putExtra("data", "employee detail");
        startActivity(intent);
        break;

      case R.id.paycheckImage:
        intent = new Intent(this, PayCheck.class);
        intent.putExtra("data", "paycheck");
        startActivity(intent);
        break;

      case R.id.machinesImage:
        intent = new Intent(this, MachineInfo.class);
        intent.putExtra("data", "machines");
        startActivity(intent);
        break;
      case R.id.attendanceImage:
        intent = new Intent(this, MachineAttendance.class);
        intent.putExtra("data", "attendance");
        startActivity(intent);
        break;
    }

  }

  /**
   * Adds the menu_home entries, including the logout item handled below.
   */
  public boolean onCreateOptionsMenu(Menu menu) {

    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_home, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only logout is handled, yet true is returned for every item, so no item is passed on to the
    // superclass.
    switch (item.getItemId()){
      case R.id.action_logout:
        // finish comes first, but the logout call below still runs in this same call.
        finish();
        SharedPrefManager.getInstance(getApplicationContext()).logout();
        break;
    }
    return true;
  }
@Override
  public void onBackPressed()
  {
    super.onBackPressed();


  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
