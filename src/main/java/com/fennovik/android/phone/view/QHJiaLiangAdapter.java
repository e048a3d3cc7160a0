/*
 * Lists tick records from a futures quote response as rows of time, price, quantity, position
 * change and trade type. setData copies six parallel response arrays into a matrix whose rows are
 * fields and whose columns are records. getView reads one column per row, formats the price
 * through KFloat and maps the type code to a label.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;

public class QHJiaLiangAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row 0 holds the time, row 1 resp_bFBCjlb_s (never displayed), row 2 the price, row 3 the
     * quantity, row 4 the position change and row 5 the type code.
     */
    private int[][] mxData;// 分笔数据，每行一个字段
    private int mxCount;

    public QHJiaLiangAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(HQQHFSZHProtocol ptl) {
        // A null protocol leaves the earlier matrix and count in place.
        if (ptl != null) {
            mxCount = ptl.resp_wFBDataCount;
            System.out.println("\n------" + mxCount);
            // With a count of 3 this allocates 6 rows of 3 columns; each response array must hold
            // at least mxCount entries.
            mxData = new int[6][mxCount];
            for (int i = 0; i < mxCount; i++) {
                mxData[0][i] = ptl.resp_dwFBTime_s[i];
                mxData[1][i] = ptl.resp_bFBCjlb_s[i];
                mxData[2][i] = ptl.resp_nFBZjcj_s[i];
                mxData[3][i] = ptl.resp_nFBCjss_s[i];
                mxData[4][i] = ptl.resp_nFBCc_s[i];
                mxData[5][i] = ptl.resp_nFBCjxj_s[i];
            }
        }
    }

    @Override
    public int getCount() {
        // Reports zero rows until setData first receives a non-null protocol.
        return mxData == null ? 0 : mxCount;
    }

    @Override
    public Object getItem(int arg0) {
 
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so the holder only groups
        // references within this call.
        ViewHolder holder = new ViewHolder();
        convertView = inflater.inflate(R.layout.qihuo_jialiang, null);
        KFloat tempkFloat = new KFloat();
        holder.time = (TextView) convertView.findViewById(R.id.qh_jl_time);
        holder.price = (TextView) convertView.findViewById(R.id.qh_jl_price);
        holder.measure = (TextView) convertView.findViewById(R.id.qh_jl_measure);
        holder.nCc = (TextView) convertView.findViewById(R.id.qh_jl_nCc);
        holder.bCjxz = (TextView) convertView.findViewById(R.id.qh_jl_bCjxz);

        holder.time.setText(DrawUtils.formatNTime(mxData[0][position]));
        // KFloat turns the raw integer price into the displayed value.
        holder.price.setText(String.valueOf(tempkFloat.init(mxData[2][position])));
        holder.measure.setText(String.valueOf(mxData[3][position]));
        holder.nCc.setText(String.valueOf(mxData[4][position]));

        // Labels are indexed by the type code in row 5; for example code 3 shows s[3].
        String[] s = { "多开仓", "空开仓", "双开仓", "多平仓", "空平仓", "双平仓", "多换仓", "空换仓", };
        switch (mxData[5][position]) {
        case 0:
            holder.bCjxz.setText(s[0]);
            break;
        case 1:
            holder.bCjxz.setText(s[1]);
            break;
        case 2:
            holder.bCjxz.setText(s[2]);
            break;
        case 3:
            holder.bCjxz.setText(s[3]);
            break;
        case 4:
            holder.bCjxz.setText(s[4]);
            break;
        case 5:
            holder.bCjxz.setText(s[5]);
            break;
        case 6:
            holder.bCjxz.setText(s[6]);
            break;
        case 7:
            holder.bCjxz.setText(s[7]);
            break;
        // Type codes outside 0 to 7 leave the type text as it was inflated.
        default:
            break;
        }

        return convertView;
    }

    protected static class ViewHolder {
        TextView time;// 时间
        TextView price;// 价格
        TextView measure;// 数量
        TextView nCc;// 仓差
        TextView bCjxz;// 类型
    }

}
