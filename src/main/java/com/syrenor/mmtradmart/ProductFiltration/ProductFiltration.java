/*
 * Lets the user pick a minimum and a maximum price from two fixed spinner lists. When the minimum
 * is strictly below the maximum, it opens ShoppingActivity with both values as intent extras and
 * closes itself. onCreate binds the views, then fillSpinner loads the lists and attaches listeners
 * that copy each spinner's current text into minValue and maxValue. The click handler reads only
 * those two fields, so a selection must have been stored before the filter button is pressed.
 */
package com.syrenor.mmtradmart.ProductFiltration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;

import java.util.ArrayList;

public class ProductFiltration extends AppCompatActivity {

    @BindView(R.id.backArrow)
    ImageView backArrow;
    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.MinSpinner)
    Spinner MinSpinner;
    @BindView(R.id.MaxSpinner)
    Spinner MaxSpinner;
    @BindView(R.id.btnSetFilter)
    Button btnSetFilter;

    /**
     * Backing lists for the two spinner adapters, filled once in fillSpinner. The max list is
     * shifted one step up, so its last choice, 1000, is above the highest minimum, 900.
     */
    private ArrayList<String> minList = new ArrayList<>();
    private ArrayList<String> maxList = new ArrayList<>();

    /**
     * Text of the current spinner selections, kept as strings and parsed to int only when the
     * filter button is pressed.
     */
    private String minValue, maxValue;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_filtration);
        // Binding has to come before toolbarText or the spinners are used, because those fields
        // are only assigned by the binding.
        ButterKnife.bind(this);
        context = this;
        toolbarText.setText(R.string.filter);
        fillSpinner();
    }

    private void fillSpinner() {
        //Min Spinner
        minList.add("10");
        minList.add("50");
        minList.add("100");
        minList.add("200");
        minList.add("300");
        minList.add("400");
        minList.add("500");
        minList.add("600");
        minList.add("700");
        minList.add("800");
        minList.add("900");
        ArrayAdapter<String> minAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, minList);
        minAdapter.setDropDownViewResource(R.layout.spinner_item);
        MinSpinner.setAdapter(minAdapter);
        //Max Spinner
        maxList.add("50");
        maxList.add("100");
        maxList.add("200");
        maxList.add("300");
        maxList.add("400");
        maxList.add("500");
        maxList.add("600");
        maxList.add("700");
        maxList.add("800");
        maxList.add("900");
        maxList.add("1000");
        ArrayAdapter<String> maxAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, maxList);
        minAdapter.setDropDownViewResource(R.layout.spinner_item);
        MaxSpinner.setAdapter(maxAdapter);

        // The listeners store the item's text rather than its position, so the value passed on is
        // the price string shown, such as "200".
        MinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                minValue = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        MaxSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                maxValue = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.backArrow, R.id.btnSetFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backArrow:
                finish();
                break;
            case R.id.btnSetFilter:
                // Compared as integers, so min "900" with max "1000" passes because 900 < 1000.
                // Equal picks, such as 100 and 100, are rejected along with inverted ones.
                if (Integer.parseInt(minValue) >= Integer.parseInt(maxValue)) {
                    Toast.makeText(context, "Please Select Different Minimum And Maximum Price !!!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, ShoppingActivity.class);
                    intent.putExtra(Constant.CLASS_NAME, "1");
                    // The bounds travel as strings under the Constant keys MIN_VALUE and
                    // MAX_VALUE, so a receiver must read them as strings with those same keys.
                    intent.putExtra(Constant.MIN_VALUE, minValue);
                    intent.putExtra(Constant.MAX_VALUE, maxValue);
                    startActivity(intent);
                    // Finishing here removes the filter screen, so going back from the results
                    // does not return to it.
                    finish();
                }
                break;
        }
    }
}
