/*
 * Formats a message followed by a numbered list of label-value context entries, one per line,
 * framed by a header line and a dashed closing line. With no entries the message is returned
 * unchanged, and a null message becomes empty.
 */
package fd;

import app.utils.StringBuilderFactory;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2 implements b_2, Serializable {
    private static final long serialVersionUID = 20110706;
    /**
     * Entries are printed in list order.
     */
    public final List<hd.a_2<String, Object>> e = new ArrayList();

    @Override // fd.b_2
    public String a(String str) {
        StringBuilder sb = new StringBuilder(256);
        if (str != null) {
            sb.append(str);
        }
        if (this.e.size() > 0) {
            // The separating newline is added only when a message comes before the header.
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append("Exception Context:\n");
            Iterator<hd.a_2<String, Object>> it = this.e.iterator();
            int i = 0;
            while (it.hasNext()) {
                hd.a_2<String, Object> entry = it.next();
                String obj = entry.a();
                Object value = entry.b();
                sb.append("\t[");
                i++;
                // Numbering starts at 1. For example, message "boom" with one entry ("id", 7)
                // gives "boom", "Exception Context:", "\t[1:id=7]" and the dashed line, each on
                // its own line.
                sb.append(i);
                sb.append(':');
                sb.append(obj);
                sb.append("=");
                if (value == null) {
                    sb.append("null");
                } else {
                    try {
                        str = value.toString();
                    } catch (Exception e) {
                        StringBuilder newBuilder = StringBuilderFactory.newBuilder("Exception thrown on toString(): ");
                        StringWriter stringWriter = new StringWriter();
                        e.printStackTrace(new PrintWriter(stringWriter, true));
                        newBuilder.append(stringWriter.getBuffer().toString());
                        str = newBuilder.toString();
                    }
                    sb.append(str);
                }
                sb.append("]\n");
            }
            sb.append("---------------------------------");
        }
        return sb.toString();
    }
}
