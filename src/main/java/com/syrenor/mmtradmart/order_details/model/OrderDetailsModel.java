/*
 * Plain holder for the four display strings of one order-detail row, set through the constructor
 * or the setters and read back when OrderDetailAdapter binds a row.
 */
package com.syrenor.mmtradmart.order_details.model;

public class OrderDetailsModel
{
        String tv_itemname,tv_totalamt,tv_amtpermesr,tv_measr;
        public String getTv_itemname() {
            return tv_itemname;
        }
        public void setTv_itemname(String tv_itemname) {
            this.tv_itemname = tv_itemname;
        }
        public String getTv_totalamt() {
            return tv_totalamt;
        }
        public void setTv_totalamt(String tv_totalamt) {
            this.tv_totalamt = tv_totalamt;
        }
        public String getTv_amtpermesr() {
            return tv_amtpermesr;
        }
        public void setTv_amtpermesr(String tv_amtpermesr) {
            this.tv_amtpermesr = tv_amtpermesr;
        }
        public String getTv_measr() {
            return tv_measr;
        }
        public void setTv_measr(String tv_measr) {
            this.tv_measr = tv_measr;
        }

        /**
         * Arguments are stored in the order tv_itemname, tv_totalamt, tv_amtpermesr, tv_measr. All
         * four are String, so passing two of them in the wrong order still compiles and only shows
         * up as swapped text on screen.
         */
        public OrderDetailsModel(String tv_itemname, String tv_totalamt, String tv_amtpermesr,String tv_measr) {

            this.tv_itemname=tv_itemname;
            this.tv_totalamt=tv_totalamt;
            this.tv_amtpermesr=tv_amtpermesr;
            this.tv_measr=tv_measr;
        }

}
