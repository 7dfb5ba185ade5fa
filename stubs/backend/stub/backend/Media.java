/* Placeholder media of the stand-in shop backend and iPost server for this machine: solid-colour PNGs, one-page PDFs and plain HTML pages, all made at request time. */
package stub.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Media {
    /** A name ending in _WIDTHxHEIGHT asks for that size, e.g. banner_640x100. */
    private static final Pattern SIZE = Pattern.compile(".*_(\\d{1,4})x(\\d{1,4})");

    private Media() {
    }

    /** A PNG filled with one colour picked from the name, so different names get different colours. */
    static byte[] png(String name) {
        int width = 400;
        int height = 300;
        Matcher m = SIZE.matcher(name);
        if (m.matches()) {
            width = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1))));
            height = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.55f, 0.85f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A valid one-page PDF that shows the name. */
    static byte[] pdf(String name) {
        String text = "BT /F1 24 Tf 72 760 Td (" + name + ".pdf) Tj ET\n";
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\n")
                .append("startxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A plain page standing in for a web page the shop links to. */
    static byte[] html(String name, String root) {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>\n"
                + "<body><h1>" + name + "</h1><img src=\"" + root + "/img/" + name + "_600x300.png\" width=\"100%\">"
                + "<p>Placeholder page served by the stand-in backend.</p></body></html>\n";
        return page.getBytes(StandardCharsets.UTF_8);
    }
}
