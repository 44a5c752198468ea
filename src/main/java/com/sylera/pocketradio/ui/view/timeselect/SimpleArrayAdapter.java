/*
 * Binds a list of strings to rows built from a layout resource, putting each string into one
 * TextView and marking the row at a stored position as selected so the row's styling can show the
 * current choice.
 */
package com.sylera.pocketradio.ui.view.timeselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SimpleArrayAdapter extends ArrayAdapter<String> {
    
    private Context context;
    private int resouceId, textResouceId;
    private List<String> data;
    private int currentItemPosition = 0;
    
    private LayoutInflater mInflater;
    
    
    public SimpleArrayAdapter(Context context, int resouceId, int textResouceId, List<String> data) {
        super(context, resouceId, textResouceId, data);
        this.context = context;
        this.resouceId = resouceId;
        this.textResouceId = textResouceId;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // Recycled rows are reused; only a null convertView inflates a new row, which is not
        // attached to parent.
        if (convertView == null) {
            convertView = mInflater.inflate(resouceId, parent, false);
        }
        
        String content = data.get(position);
        TextView textView = (TextView) convertView.findViewById(textResouceId);
        textView.setText(content);
        // 当前选中这个item
        if (position == currentItemPosition) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        return convertView;
    }
    
    /**
     * Only stores the index; rows change only when getView runs again for them.
     */
    public void setCurrentItemPosition(int currentItemPosition) {
        this.currentItemPosition = currentItemPosition;
    }
}
