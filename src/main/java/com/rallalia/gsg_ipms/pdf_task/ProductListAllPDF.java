/*
 * Builds A4 PDF files for purchase orders and rate contracts with iText and writes them to an "ss"
 * folder inside the app's external documents directory. A createPDF or createPDFRC overload first
 * stores the record in an instance field. It then opens a Document with a footer page event, adds
 * metadata and calls addContent or addContentRC. Those build one outer three-column table through
 * createTable1 or createTable1RC, which nests the line-item table from createProductListTable or
 * createProductListTableRC. getInstance hands out one shared object, and each build overwrites its
 * record fields, writer and address buffers, so one document must finish before the next starts.
 * Any failure is caught at the top level and reported only as a false return.
 */
package com.rallalia.gsg_ipms.pdf_task;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.rallalia.gsg_ipms.model.view_rc.RCViewSearchResult2;
import com.rallalia.gsg_ipms.model.view_rc.RcProductDetailsList1;
import com.rallalia.gsg_ipms.model.view_rc.ViewRCDto;
import com.rallalia.gsg_ipms.model.viewpo.ProductDetailsList;
import com.rallalia.gsg_ipms.model.viewpo.SearchResult;
import com.rallalia.gsg_ipms.model.viewpo.ViewPodto;
import com.rallalia.gsg_ipms.utility.NumberToWordsConverter;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The class keeps each build's inputs in instance fields instead of passing them as parameters, so
 * the private table builders read whatever record the most recent createPDF or createPDFRC call
 * stored.
 */
public class ProductListAllPDF {
    private static ArrayList<ProductModel> arrayListRProductModel = new ArrayList<ProductModel>();

    private SharedPreferenceManager sharedPreferenceManager;

    String TAG = "pdf";

    private static ProductListAllPDF productListAllPDF;

    /**
     * All fonts are public static objects shared by both document types and by the page event, so
     * changing a size or style here changes every PDF built afterwards.
     */
    public static Font FONT_TITLE = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
    public static Font FONT_SUBTITLE = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
    public static Font FONT_TABLE_HEADER11 = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);

    //Font for page header and page footer
    public static Font FONT_HEADER_FOOTER = new Font(Font.FontFamily.UNDEFINED, 7f, Font.ITALIC);

    public static Font FONT_TABLE_HEADER111 = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);

    //Font for all body content
    public static Font FONT_BODY = new Font(Font.FontFamily.HELVETICA, 9, Font.NORMAL);
    /**
     * FONT_TABLE_HEADER is the 9-point bold used for the table headings, the field labels and the
     * grand-total line, so it matches the 9-point FONT_BODY in size and differs only in weight.
     */
    public static Font FONT_TABLE_HEADER = new Font(Font.FontFamily.HELVETICA, 9, Font.BOLD);
    /**
     * PRODUCT_FONT is one point smaller than body text and sets the line-item cells in both
     * product tables, where up to ten columns share the page width.
     */
    public static Font PRODUCT_FONT = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);
    public static Font FONT_PAGE_HEADING = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);

    //Listing Values
    private List<SearchResult> searchResults;

    //event helper page header/footer
    private PdfWriter pdfWriter;

    /**
     * This is the purchase-order record for the current build. Either createPDF overload sets it,
     * and createTable1 and createProductListTable read it, so it must be set before addContent
     * runs.
     */
    private SearchResult viewPodto;
    /**
     * This is the rate-contract record for the current build. It is set by either createPDFRC
     * overload and read by createTable1RC and createProductListTableRC.
     */
    private RCViewSearchResult2 viewRCDto;

    /**
     * These four text buffers are filled with += while the address cells are built. Because the
     * instance is shared, both table builders reset them to "" first, or one document's addresses
     * would be appended to the previous one's.
     */
    private String buyBilladdress = "";
    private String BuyInvoAddress = "";
    private String BuyShipToAddress = "";
    private String suppAddress = "";

    /**
     * The single instance is created on the first call and returned unchanged afterwards. Every
     * caller therefore shares the same record, writer and buffer fields, and no locking is done
     * around them.
     */
    public static ProductListAllPDF getInstance() {
        if (productListAllPDF == null) {
            productListAllPDF = new ProductListAllPDF();
        }
        return productListAllPDF;
    }

    /**
     * The constructor is private, so instances can only be obtained through getInstance.
     */
    private ProductListAllPDF() {

    }

    // Method to create PDF
    public boolean createPDFRC(Context context, String fileName, ViewRCDto viewRCDto) {
        // The try block covers the whole build, from looking up the record to closing the
        // document, so any exception, including one thrown by the table builders, ends in the
        // catch below.
        try {
            sharedPreferenceManager = SharedPreferenceManager.getInstance();
            // Only the first search result is rendered and any later ones are ignored. An empty
            // list throws here, before any file is created, and the method returns false.
            this.viewRCDto = viewRCDto.getSearchResults().get(0);
            // The file lands in the "ss" subfolder with ".pdf" appended to the given name, for
            // example "RC42" becomes ss/RC42.pdf.
            File PrivateAlbumStorage = getPrivateAlbumStorageDir(context, "ss");
            File myFile = new File(PrivateAlbumStorage, fileName + ".pdf");
            Document myDocument = new Document(PageSize.A4);
            // FileOutputStream creates the file or truncates an existing one with the same name.
            // From this point a failure can leave a partial file behind.
            pdfWriter = PdfWriter.getInstance(myDocument, new FileOutputStream(myFile));

            // The footer event is registered before open so that it fires at the end of every
            // page, including the last page, which is finished when close is called.
            PageHeaderFooter event = new PageHeaderFooter();
            pdfWriter.setPageEvent(event);
            //open document
            myDocument.open();
            // pdf meta data
            addMetaData(myDocument);
            // The content is added as one paragraph holding the outer table, and iText lays it out
            // across pages when it is added.
            addContentRC(myDocument);
            // close document
            myDocument.close();

            // Closing the document finishes the PDF and releases the stream. Success is reported
            // only after that close returns without throwing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Method to create PDF
    public boolean createPDFRC(Context context, String fileName, RCViewSearchResult2 viewRCDto1) {
        // This RC overload takes the record directly instead of the first element of a result
        // list. The steps after that match the other createPDFRC overload.
        try {
            sharedPreferenceManager = SharedPreferenceManager.getInstance();
            this.viewRCDto = viewRCDto1;
            File PrivateAlbumStorage = getPrivateAlbumStorageDir(context, "ss");
            File myFile = new File(PrivateAlbumStorage, fileName + ".pdf");
            Document myDocument = new Document(PageSize.A4);
            pdfWriter = PdfWriter.getInstance(myDocument, new FileOutputStream(myFile));

            PageHeaderFooter event = new PageHeaderFooter();
            pdfWriter.setPageEvent(event);
            //open document
            myDocument.open();
            // pdf meta data
            addMetaData(myDocument);
            addContentRC(myDocument);
            // close document
            myDocument.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This overload renders a single purchase-order record passed in directly. It shares its file,
     * writer and footer steps with the other createPDF overload and builds the body with
     * addContent.
     */
    public boolean createPDF(Context context, String fileName, SearchResult viewPodto1) {
        try {
            sharedPreferenceManager = SharedPreferenceManager.getInstance();
            this.viewPodto = viewPodto1;
            File PrivateAlbumStorage = getPrivateAlbumStorageDir(context, "ss");
            File myFile = new File(PrivateAlbumStorage, fileName + ".pdf");
            Document myDocument = new Document(PageSize.A4);
            pdfWriter = PdfWriter.getInstance(myDocument, new FileOutputStream(myFile));

            PageHeaderFooter event = new PageHeaderFooter();
            pdfWriter.setPageEvent(event);
            //open document
            myDocument.open();
            // pdf meta data
            addMetaData(myDocument);
            addContent(myDocument);
            // close document
            myDocument.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Method to create PDF
    public boolean createPDF(Context context, String fileName, ViewPodto viewPodto1) {
        try {
            sharedPreferenceManager = SharedPreferenceManager.getInstance();
            // Only the first search result is rendered. An empty list fails here, before the file
            // is opened, and the method returns false.
            this.viewPodto = viewPodto1.getSearchResults().get(0);
            File PrivateAlbumStorage = getPrivateAlbumStorageDir(context, "ss");
            File myFile = new File(PrivateAlbumStorage, fileName + ".pdf");
            Document myDocument = new Document(PageSize.A4);
            pdfWriter = PdfWriter.getInstance(myDocument, new FileOutputStream(myFile));

            PageHeaderFooter event = new PageHeaderFooter();
            pdfWriter.setPageEvent(event);
            //open document
            myDocument.open();
            // pdf meta data
            addMetaData(myDocument);
            addContent(myDocument);
            // close document
            myDocument.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fills the PDF info dictionary with fixed title, subject, keywords, author and creator
     * values. The same values are used for purchase orders and rate contracts.
     */
    private static void addMetaData(Document document) {
        document.addTitle("All Product Names");
        document.addSubject("PO Report");
        document.addKeywords("PO PDF, iText");
        document.addAuthor("Acme");
        document.addCreator("jdoe");
    }

    /**
     * mkdir creates only the last folder level and its result is not checked. If the folder cannot
     * be made, the FileOutputStream opened afterwards throws and the createPDF caller returns
     * false.
     */
    public File getPrivateAlbumStorageDir(Context context, String albumName) {
        // Get the folder inside the app's private documents directory.
        File file = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS), albumName);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Builds the folder path by joining the shared external-storage root and the album name with
     * "/". It creates only that one level when it is missing, with the same unchecked mkdir as the
     * other storage helper.
     */
    public File getPrivateAlbumStorageDir1(Context context, String albumName) {
        // Get the folder at the root of the external storage.

        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(root + "/" + albumName);

        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Adds a centred title paragraph followed by two blank lines. The outer tables built by
     * createTable1 and createTable1RC carry their own title cell instead.
     */
    private static void addTitlePage(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph();
        Paragraph preface = new Paragraph("PURCHASE ORDER", FONT_TITLE);
        preface.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(preface);
        // Each blank line is a Paragraph holding one space, so the gap is two lines at the default
        // leading.
        addEmptyLine(paragraph, 2);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);
    }

    /**
     * This is the rate-contract form of addTitlePage. It differs only in the title text.
     */
    private static void addTitlePageRC(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph();
        Paragraph preface = new Paragraph("RATE CONTRACT", FONT_TITLE);
        preface.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(preface);
        addEmptyLine(paragraph, 2);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);
    }

    /**
     * Wraps the purchase-order table in a paragraph set to FONT_BODY. Text in the table that has
     * no font of its own therefore uses the body font.
     */
    private void addContent(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(FONT_BODY);

        // add table - 1
        createTable1(paragraph);
        // The paragraph is added only after createTable1 has finished, so an exception while
        // building any cell means nothing from this call reaches the document.
        document.add(paragraph);
    }

    private void addContentRC(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(FONT_BODY);

        // add table - 1
        createTable1RC(paragraph);

        document.add(paragraph);
    }

    /**
     * Builds the purchase-order line-item table. Both its column count and its tax headings depend
     * on the currency and on whether the supplier state equals the bill-to state. This same
     * three-way choice is repeated for the widths, the headings and every item row, and the three
     * must stay in step.
     */
    private PdfPTable createProductListTable() throws BadElementException {
        PdfPTable table = null;
        // Any exception (a null currency or state, a number that fails to parse) is caught below,
        // logged and rethrown, so the whole PDF call fails.
        try {
            SearchResult viewPodto2 = viewPodto;

            // There are three cases. For INR with matching states the table has ten columns, with
            // separate CGST and SGST columns. For INR across states it has nine, with one IGST
            // column. Any other currency also has nine, with one "Tax" column. The currency match
            // ignores case, so "inr" counts as INR.
            if (viewPodto2.getCurrency().equalsIgnoreCase("INR")) {
                if (viewPodto2.getSuppState().toUpperCase().equalsIgnoreCase(viewPodto2.getBuyBillToState().toUpperCase())) {
                    // The widths are relative weights. These ten sum to 47, so the Product column
                    // gets 8/47, about 17% of the table width.
                    float[] columnWidths = new float[]{3f, 8f, 5f, 4f, 5f, 4f, 3f, 5f, 5f, 5f};
                    table = new PdfPTable(columnWidths);
                } else {
                    // These nine weights sum to 49, so the Product column gets 9/49, about 18%,
                    // and the final amount column gets 6/49.
                    float[] columnWidths = new float[]{3f, 9f, 5f, 4f, 5f, 4f, 3f, 5f, 6f};
                    table = new PdfPTable(columnWidths);
                }
            } else {
                float[] columnWidths = new float[]{3f, 9f, 5f, 4f, 5f, 4f, 3f, 5f, 6f};
                table = new PdfPTable(columnWidths);
            }

            // set table width a percentage of the page width
            table.setWidthPercentage(100f);
            // Using the font ascender when placing text keeps the vertical centring of the
            // 15-point header cells tight around the glyphs.
            table.getDefaultCell().setUseAscender(true);

            // insert column headings
            PdfPCell cell1 = new PdfPCell(new Phrase("Sr.No:", FONT_TABLE_HEADER));
            cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell1.setBackgroundColor(new GrayColor(0.9f));
            cell1.setFixedHeight(15);
            table.addCell(cell1);

            PdfPCell cell2 = new PdfPCell(new Phrase("Product:", FONT_TABLE_HEADER));
            cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell2.setBackgroundColor(new GrayColor(0.9f));
            cell2.setFixedHeight(15);
            table.addCell(cell2);

            PdfPCell cell3 = new PdfPCell(new Phrase("HSN/SAC:", FONT_TABLE_HEADER));
            cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell3.setBackgroundColor(new GrayColor(0.9f));
            cell3.setFixedHeight(15);
            table.addCell(cell3);

            PdfPCell cell4 = new PdfPCell(new Phrase("Rate:", FONT_TABLE_HEADER));
            cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell4.setBackgroundColor(new GrayColor(0.9f));
            cell4.setFixedHeight(15);
            table.addCell(cell4);

            PdfPCell cell5 = new PdfPCell(new Phrase("Qty(UOM):", FONT_TABLE_HEADER));
            cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell5.setBackgroundColor(new GrayColor(0.9f));
            cell5.setFixedHeight(15);
            table.addCell(cell5);

            PdfPCell cell6 = new PdfPCell(new Phrase("Amt:", FONT_TABLE_HEADER));
            cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell6.setBackgroundColor(new GrayColor(0.9f));
            cell6.setFixedHeight(15);
            table.addCell(cell6);

            PdfPCell cell7 = new PdfPCell(new Phrase("Disc:", FONT_TABLE_HEADER));
            cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell7.setBackgroundColor(new GrayColor(0.9f));
            cell7.setFixedHeight(15);
            table.addCell(cell7);

            // The headings repeat the width decision exactly. Seven common headings plus two tax
            // headings plus Final Amt gives ten cells, or seven plus one plus one gives nine, so
            // the header fills exactly one row.
            if (viewPodto2.getCurrency().equalsIgnoreCase("INR")) {
                if (viewPodto2.getSuppState().toUpperCase().equalsIgnoreCase(viewPodto2.getBuyBillToState().toUpperCase())) {
                    PdfPCell cell81 = new PdfPCell(new Phrase("CGST", FONT_TABLE_HEADER));
                    cell81.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell81.setBackgroundColor(new GrayColor(0.9f));
                    cell81.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell81.setFixedHeight(15);
                    table.addCell(cell81);

                    PdfPCell cell82 = new PdfPCell(new Phrase("SGST", FONT_TABLE_HEADER));
                    cell82.setBackgroundColor(new GrayColor(0.9f));
                    cell82.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell82.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell82.setFixedHeight(15);
                    table.addCell(cell82);
                } else {
                    PdfPCell cell81 = new PdfPCell(new Phrase("IGST", FONT_TABLE_HEADER));
                    cell81.setBackgroundColor(new GrayColor(0.9f));
                    cell81.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell81.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell81.setFixedHeight(15);
                    table.addCell(cell81);
                }
            } else {
                PdfPCell cell81 = new PdfPCell(new Phrase("Tax", FONT_TABLE_HEADER));
                cell81.setBackgroundColor(new GrayColor(0.9f));
                cell81.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell81.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell81.setFixedHeight(15);
                table.addCell(cell81);
            }

            // The Final Amt heading is right-aligned and closes the header row.
            PdfPCell cell92 = new PdfPCell(new Phrase("Final Amt:", FONT_TABLE_HEADER));
            cell92.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell92.setBackgroundColor(new GrayColor(0.9f));
            cell92.setFixedHeight(15);
            table.addCell(cell92);

            //--------- product list
            Double subtotal = 0.0, grandTotal = 0.0;

            // The list is a raw List and each element is cast to ProductDetailsList on every
            // access. An element of another type throws ClassCastException, which the catch below
            // turns into a failed PDF.
            List arrayList = viewPodto.getProductDetailsList();

            // A null list is treated as empty, so the table then holds only its header row.
            if (arrayList == null) {
                arrayList = new ArrayList();
            }

            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // Serial numbers are 1-based and follow list order.
                    PdfPCell cellc0 = new PdfPCell(new Phrase(String.valueOf(i + 1), PRODUCT_FONT));
                    table.addCell(cellc0);
                    cellc0.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cellc0.setPadding(5f);

                    PdfPCell cellc1 = null;
                    // The product text depends on which descriptions are present. With product
                    // "Bolt", productDesc "M8" and description "zinc" it reads "Bolt (M8-zinc )".
                    // With only productDesc it reads "Bolt (M8 )", with only description "Bolt
                    // (zinc )", and with neither just "Bolt".
                    if (((ProductDetailsList) arrayList.get(i)).getProductDesc() != null && ((ProductDetailsList) arrayList.get(i)).getDescription() == null) {
                        cellc1 = new PdfPCell(new Phrase(((ProductDetailsList) arrayList.get(i)).getProduct() + " (" + ((ProductDetailsList) arrayList.get(i)).getProductDesc() + " )", PRODUCT_FONT));
                    } else if (((ProductDetailsList) arrayList.get(i)).getProductDesc() == null && ((ProductDetailsList) arrayList.get(i)).getDescription() != null) {
                        cellc1 = new PdfPCell(new Phrase(((ProductDetailsList) arrayList.get(i)).getProduct() + " (" + ((ProductDetailsList) arrayList.get(i)).getDescription() + " )", PRODUCT_FONT));
                    } else if (((ProductDetailsList) arrayList.get(i)).getProductDesc() != null && ((ProductDetailsList) arrayList.get(i)).getDescription() != null) {
                        cellc1 = new PdfPCell(new Phrase(((ProductDetailsList) arrayList.get(i)).getProduct() + " (" + ((ProductDetailsList) arrayList.get(i)).getProductDesc() + "-" + ((ProductDetailsList) arrayList.get(i)).getDescription() + " )", PRODUCT_FONT));
                    } else {
                        cellc1 = new PdfPCell(new Phrase(((ProductDetailsList) arrayList.get(i)).getProduct(), PRODUCT_FONT));
                    }
                    table.addCell(cellc1);

                    // The HSN/SAC value is printed as returned, with no formatting.
                    PdfPCell cell3c2 = new PdfPCell(new Phrase(((ProductDetailsList) arrayList.get(i)).getHsnId(), PRODUCT_FONT));
                    table.addCell(cell3c2);

                    // Money values are rounded to 2 decimals as text, then parsed back into
                    // BigDecimal for valueSeparater. Example: 1234.567 → "1234.57". The text is
                    // formatted with Locale.US, so the BigDecimal parse always sees a dot decimal.
                    PdfPCell cell3c3 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getRate()))), PRODUCT_FONT));
                    table.addCell(cell3c3);

                    // Quantity is printed as String.valueOf gives it, without the two-decimal
                    // rounding and grouping used for the money columns.
                    PdfPCell cell3c4 = new PdfPCell(new Phrase(String.valueOf(((ProductDetailsList) arrayList.get(i)).getQuantity()), PRODUCT_FONT));
                    table.addCell(cell3c4);

                    // Amount and discount go through the same round-to-text, parse to BigDecimal
                    // and valueSeparater path as Rate. A NaN or infinite value formats as text
                    // that BigDecimal rejects, which fails the whole PDF.
                    PdfPCell cell3c5 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getAmount()))), PRODUCT_FONT));
                    table.addCell(cell3c5);

                    PdfPCell cell3c6 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getTotalDiscount()))), PRODUCT_FONT));
                    table.addCell(cell3c6);

                    PdfPCell cell3c7;
                    // The tax cells follow the same three-way choice as the headings. Each cell
                    // holds the rounded tax amount and, on a second line, the rate in brackets
                    // with a percent sign, the rate appended in its own string form. A
                    // matching-state INR row adds two cells here and the other cases add one.
                    if (viewPodto2.getCurrency().equalsIgnoreCase("INR")) {
                        if (viewPodto2.getSuppState().toUpperCase().equalsIgnoreCase(viewPodto2.getBuyBillToState().toUpperCase())) {
                            cell3c7 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getCgstAmount()))) + "\n(" + ((ProductDetailsList) arrayList.get(i)).getCgst() + "%)", PRODUCT_FONT));
                            table.addCell(cell3c7);

                            cell3c7 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getSgstAmount()))) + "\n(" + ((ProductDetailsList) arrayList.get(i)).getSgst() + "%)", PRODUCT_FONT));
                            table.addCell(cell3c7);
                        } else {
                            cell3c7 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getIgstAmount()))) + "\n(" + ((ProductDetailsList) arrayList.get(i)).getIgst() + "%)", PRODUCT_FONT));
                            table.addCell(cell3c7);
                        }
                    } else {
                        // For non-INR currencies the single "Tax" column is filled from the IGST
                        // amount and rate fields.
                        cell3c7 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getIgstAmount()))) + "\n(" + ((ProductDetailsList) arrayList.get(i)).getIgst() + "%)", PRODUCT_FONT));
                        table.addCell(cell3c7);
                    }

                    // The last cell of each row brings the row to the column count chosen above,
                    // ten or nine cells.
                    PdfPCell cell3c8 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((ProductDetailsList) arrayList.get(i)).getFinalAmount()))), PRODUCT_FONT));
                    table.addCell(cell3c8);
                }
            }
        } catch (Exception e) {
            // The exception is printed and rethrown wrapped in RuntimeException. It passes up
            // through createTable1 and addContent to the catch in createPDF, which returns false.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return table;
    }

    /**
     * Builds the rate-contract line-item table. It has no currency check: only the supplier and
     * bill-to states decide between ten columns with CGST and SGST, and nine columns with IGST.
     */
    private PdfPTable createProductListTableRC() throws BadElementException {
        PdfPTable table = null;
        try {
            // Compared case-insensitively without upper-casing first. A null supplier state throws,
            // is logged below and rethrown, so the whole PDF call fails.
            if (viewRCDto.getSuppState().equalsIgnoreCase(viewRCDto.getBuyBillToState())) {
                // These ten weights sum to 20, so the Product column gets 4/20, or 20% of the
                // width, and the serial column 1/20.
                float[] columnWidths = new float[]{1f, 4f, 2f, 2f, 2f, 2f, 1f, 2f, 2f, 2f};
                table = new PdfPTable(columnWidths);
            } else {
                // These nine weights sum to 22. The product column gets 4/22 and the IGST column
                // 2/22, while the final amount column widens to 3/22.
                float[] columnWidths = new float[]{1f, 4f, 2f, 2f, 2f, 2f, 2f, 2f, 3f};
                table = new PdfPTable(columnWidths);
            }

            // set table width a percentage of the page width
            table.setWidthPercentage(100f);
            table.getDefaultCell().setUseAscender(true);

            // insert column headings
            PdfPCell cell1 = new PdfPCell(new Phrase("Sr.No:", FONT_TABLE_HEADER));
            cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell1.setBackgroundColor(new GrayColor(0.9f));
            cell1.setFixedHeight(15);
            table.addCell(cell1);

            PdfPCell cell2 = new PdfPCell(new Phrase("Product:", FONT_TABLE_HEADER));
            cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell2.setBackgroundColor(new GrayColor(0.9f));
            cell2.setFixedHeight(15);
            table.addCell(cell2);

            // The heading alignments here differ from the purchase-order table, for example
            // HSN/SAC is right-aligned and Rate centred. Only the cell text and layout differ, not
            // the column order.
            PdfPCell cell3 = new PdfPCell(new Phrase("HSN/SAC:", FONT_TABLE_HEADER));
            cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell3.setBackgroundColor(new GrayColor(0.9f));
            cell3.setFixedHeight(15);
            table.addCell(cell3);

            PdfPCell cell4 = new PdfPCell(new Phrase("Rate:", FONT_TABLE_HEADER));
            cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell4.setBackgroundColor(new GrayColor(0.9f));
            cell4.setFixedHeight(15);
            table.addCell(cell4);

            PdfPCell cell5 = new PdfPCell(new Phrase("Qty(UOM):", FONT_TABLE_HEADER));
            cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell5.setBackgroundColor(new GrayColor(0.9f));
            cell5.setFixedHeight(15);
            table.addCell(cell5);

            PdfPCell cell6 = new PdfPCell(new Phrase("Amt:", FONT_TABLE_HEADER));
            cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell6.setBackgroundColor(new GrayColor(0.9f));
            cell6.setFixedHeight(15);
            table.addCell(cell6);

            PdfPCell cell7 = new PdfPCell(new Phrase("Disc:", FONT_TABLE_HEADER));
            cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell7.setBackgroundColor(new GrayColor(0.9f));
            cell7.setFixedHeight(15);
            table.addCell(cell7);

            // This repeats the width condition, so there are two tax headings when the states
            // match and one when they do not, keeping the header at exactly one row.
            if (viewRCDto.getSuppState().equalsIgnoreCase(viewRCDto.getBuyBillToState())) {
                PdfPCell cell81 = new PdfPCell(new Phrase("CGST:", FONT_TABLE_HEADER));
                cell81.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell81.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell81.setBackgroundColor(new GrayColor(0.9f));
                cell81.setFixedHeight(15);
                table.addCell(cell81);

                PdfPCell cell82 = new PdfPCell(new Phrase("SGST:", FONT_TABLE_HEADER));
                cell82.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell82.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell82.setBackgroundColor(new GrayColor(0.9f));
                cell82.setFixedHeight(15);
                table.addCell(cell82);
            } else {
                PdfPCell cell81 = new PdfPCell(new Phrase("IGST:", FONT_TABLE_HEADER));
                cell81.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell81.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell81.setBackgroundColor(new GrayColor(0.9f));
                cell81.setFixedHeight(15);
                table.addCell(cell81);
            }

            PdfPCell cell92 = new PdfPCell(new Phrase("Final Amt:", FONT_TABLE_HEADER));
            cell92.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell92.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell92.setBackgroundColor(new GrayColor(0.9f));
            cell92.setFixedHeight(15);
            table.addCell(cell92);

            //--------- product list

            Double subtotal = 0.0, grandTotal = 0.0;

            // The items list is raw and each element is cast to RcProductDetailsList1. A null list
            // yields a header-only table.
            List arrayList = viewRCDto.getRcproductDetailsList();

            if (arrayList == null) {
                arrayList = new ArrayList();
            }

            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // The serial-number cell is created without a font, so it uses the library's
                    // default font while the other item cells use PRODUCT_FONT.
                    PdfPCell cellc0 = new PdfPCell(new Phrase(String.valueOf(i + 1)));
                    table.addCell(cellc0);
                    cellc0.setHorizontalAlignment(Element.ALIGN_CENTER);

                    PdfPCell cellc1 = null;
                    // The product text follows the same four cases as the purchase-order table:
                    // productDesc and description joined with "-" when both exist, whichever one
                    // exists otherwise, or the bare product name.
                    if (((RcProductDetailsList1) arrayList.get(i)).getProductDesc() != null && ((RcProductDetailsList1) arrayList.get(i)).getDescription() == null) {
                        cellc1 = new PdfPCell(new Phrase(((RcProductDetailsList1) arrayList.get(i)).getProduct() + " (" + ((RcProductDetailsList1) arrayList.get(i)).getProductDesc() + " )", PRODUCT_FONT));
                    } else if (((RcProductDetailsList1) arrayList.get(i)).getProductDesc() == null && ((RcProductDetailsList1) arrayList.get(i)).getDescription() != null) {
                        cellc1 = new PdfPCell(new Phrase(((RcProductDetailsList1) arrayList.get(i)).getProduct() + " (" + ((RcProductDetailsList1) arrayList.get(i)).getDescription() + " )", PRODUCT_FONT));
                    } else if (((RcProductDetailsList1) arrayList.get(i)).getProductDesc() != null && ((RcProductDetailsList1) arrayList.get(i)).getDescription() != null) {
                        cellc1 = new PdfPCell(new Phrase(((RcProductDetailsList1) arrayList.get(i)).getProduct() + " (" + ((RcProductDetailsList1) arrayList.get(i)).getProductDesc() + "-" + ((RcProductDetailsList1) arrayList.get(i)).getDescription() + " )", PRODUCT_FONT));
                    } else {
                        cellc1 = new PdfPCell(new Phrase(((RcProductDetailsList1) arrayList.get(i)).getProduct(), PRODUCT_FONT));
                    }
                    table.addCell(cellc1);

                    PdfPCell cell3c2 = new PdfPCell(new Phrase(((RcProductDetailsList1) arrayList.get(i)).getHsnId(), PRODUCT_FONT));
                    table.addCell(cell3c2);

                    // Money cells are rounded to two decimals as US-format text, parsed into
                    // BigDecimal and passed to valueSeparater, in the same way as in the
                    // purchase-order table.
                    PdfPCell cell3c3 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((RcProductDetailsList1) arrayList.get(i)).getRate()))), PRODUCT_FONT));
                    table.addCell(cell3c3);

                    PdfPCell cell3c4 = new PdfPCell(new Phrase(String.valueOf(((RcProductDetailsList1) arrayList.get(i)).getQuantity()), PRODUCT_FONT));
                    table.addCell(cell3c4);

                    PdfPCell cell3c5 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((RcProductDetailsList1) arrayList.get(i)).getAmount()))), PRODUCT_FONT));
                    table.addCell(cell3c5);

                    PdfPCell cell3c6 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((RcProductDetailsList1) arrayList.get(i)).getTotalDiscount()))), PRODUCT_FONT));
                    table.addCell(cell3c6);

                    PdfPCell cell3c7;
                    // The tax cells use the same state comparison as the widths and headings, so
                    // each row has as many cells as there are columns.
                    if (viewRCDto.getSuppState().equalsIgnoreCase(viewRCDto.getBuyBillToState())) {
                        cell3c7 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((RcProductDetailsList1) arrayList.get(i)).getCgstAmount()))) + "\n(" + ((RcProductDetailsList1) arrayList.get(i)).getCgst() + "%)", PRODUCT_FONT));

                        table.addCell(cell3c7);

                        cell3c7 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((RcProductDetailsList1) arrayList.get(i)).getSgstAmount()))) + "\n(" + ((RcProductDetailsList1) arrayList.get(i)).getSgst() + "%)", PRODUCT_FONT));

                        table.addCell(cell3c7);
                    } else {
                        cell3c7 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((RcProductDetailsList1) arrayList.get(i)).getIgstAmount()))) + "\n(" + ((RcProductDetailsList1) arrayList.get(i)).getIgst() + "%)", PRODUCT_FONT));

                        table.addCell(cell3c7);
                    }

                    PdfPCell cell3c8 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", ((RcProductDetailsList1) arrayList.get(i)).getFinalAmount()))), PRODUCT_FONT));

                    table.addCell(cell3c8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return table;
    }

    /**
     * Builds the whole purchase-order body as one three-column table. The rows are: the title;
     * invoice-to, order and date details; delivery, dispatch and currency; supplier, bill-to and
     * ship-to. They are followed by a full-width row holding the item table, the totals, the
     * amount in words, the terms and the two signature cells.
     */
    private void createTable1(Paragraph paragraph) throws BadElementException {
        SearchResult viewPodto2 = viewPodto;
        // The shared address buffers are cleared before the cells that append to them are built.
        buyBilladdress = "";
        BuyInvoAddress = "";
        BuyShipToAddress = "";
        suppAddress = "";

        // The three equal weights give each column one third of the page width.
        PdfPTable table = new PdfPTable(new float[]{5, 5, 5});
        table.setWidthPercentage(100);
        // With late splitting off, a row that does not fit starts on the current page and is split
        // there instead of first moving to a new page. This lets the product row, which can be
        // taller than a page, flow across pages.
        table.setSplitLate(false);
        // The first four rows (the title and the three detail rows) repeat at the top of every
        // page the table continues onto. Adding or removing a row above the product row changes
        // which rows repeat unless this count is changed with it.
        table.setHeaderRows(4);
        table.getDefaultCell().setUseAscender(true);

        //PO Head	--------------------------------
        PdfPCell cell0 = new PdfPCell(new Phrase("PURCHASE ORDER\n", FONT_TITLE));
        cell0.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell0.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // The title cell spans all three columns and has no border, so it forms the first row on
        // its own.
        cell0.setColspan(3);
        cell0.setBorder(Rectangle.NO_BORDER);
        cell0.setPaddingBottom(20f);
        table.addCell(cell0);

        /***
         * //invoice to address ....................
         */

        Phrase pbuyerDetail = new Phrase();

        pbuyerDetail.add(new Chunk("Invoice to Address.:\n", FONT_TABLE_HEADER));
        // Each contact line is appended only when its field is non-null. A missing field drops its
        // line instead of printing "null".
        if (viewPodto2.getInvoicetoaddressforhistory() != null) {
            BuyInvoAddress += viewPodto2.getInvoicetoaddressforhistory() + "\n";
        }
        if (viewPodto2.getBuyContactPerson() != null) {
            BuyInvoAddress += ("Contact Person: " + viewPodto2.getInvoicetocontact() + "\n");
        }
        if (viewPodto2.getBuyMobNo() != null) {
            BuyInvoAddress += ("Phone No. " + viewPodto2.getInvoicetophone() + "\n");
        }
        if (viewPodto2.getBuyEmail() != null) {
            BuyInvoAddress += ("Email: " + viewPodto2.getInvoicetoemail() + "\n");
        }
        // The invoice-to name is added after the block label and before the address lines. It is
        // joined with "\n", so a null name would print as "null".
        pbuyerDetail.add(new Chunk(viewPodto2.getInvoicetoname() + "\n", FONT_TABLE_HEADER));
        pbuyerDetail.add(new Chunk(BuyInvoAddress, FONT_BODY));

        // The cell is bottom-aligned like the other detail cells, so the text in one row lines up
        // at the bottom even when the cells have different line counts.
        PdfPCell cellb1 = new PdfPCell(new Phrase(pbuyerDetail));
        cellb1.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cellb1);

        /***
         * ....................... order no
         */

        Phrase porderInfo = new Phrase();

        porderInfo.add(new Chunk("Order No.:\n", FONT_TABLE_HEADER));
        porderInfo.add(new Chunk(viewPodto2.getPurchaseOrderNo(), FONT_BODY));
        // The amended block appears only when the flag is non-empty and equals "YES" in any case.
        // The date cell repeats the same check, so the old order number and old order date always
        // appear together.
        if (!TextUtils.isEmpty(viewPodto2.getIsAmendedFlag()) && viewPodto2.getIsAmendedFlag().equalsIgnoreCase("YES")) {
            porderInfo.add(new Chunk("\n\nOld Order No.:\n", FONT_TABLE_HEADER));
            porderInfo.add(new Chunk(viewPodto2.getOldPoNo(), FONT_BODY));
        }
        porderInfo.add(new Chunk("\n\nOrder Type.:\n", FONT_TABLE_HEADER));
        porderInfo.add(new Chunk(viewPodto2.getOrderType(), FONT_BODY));
        // The Supplier's Ref label is always printed and its value only when non-empty, so a
        // record without a reference still shows the label.
        porderInfo.add(new Chunk("\n\nSupplier's Ref.:\n", FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewPodto2.getSuppliersReference())) {
            porderInfo.add(new Chunk(viewPodto2.getSuppliersReference(), FONT_BODY));
        }

        PdfPCell cellideal1 = new PdfPCell(porderInfo);
        cellideal1.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cellideal1);

        Phrase pOrderDateInfo = new Phrase();
        pOrderDateInfo.add(new Chunk("Order Date.:\n", FONT_TABLE_HEADER));
        // Dates are stored as long values and turned into text by Utility.longToString. The old
        // order date uses the same conversion.
        pOrderDateInfo.add(new Chunk(Utility.longToString(viewPodto2.getOrderDate()), FONT_BODY));
        if (!TextUtils.isEmpty(viewPodto2.getIsAmendedFlag()) && viewPodto2.getIsAmendedFlag().equalsIgnoreCase("YES")) {
            pOrderDateInfo.add(new Chunk("\n\nOld Order Date.:\n", FONT_TABLE_HEADER));
            pOrderDateInfo.add(new Chunk(Utility.longToString(viewPodto2.getOldPoDate()), FONT_BODY));
        }
        pOrderDateInfo.add(new Chunk("\n\nMode / Terms Of Payment.:\n", FONT_TABLE_HEADER));
        pOrderDateInfo.add(new Chunk(viewPodto2.getModeOfPayment(), FONT_BODY));

        pOrderDateInfo.add(new Chunk("\n\nOther Reference(s).:\n", FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewPodto2.getOtherReference())) {
            pOrderDateInfo.add(new Chunk(viewPodto2.getOtherReference(), FONT_BODY));
        }

        PdfPCell cellidie1 = new PdfPCell(pOrderDateInfo);
        cellidie1.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cellidie1);

        // The delivery, dispatch and currency cells together fill the third row of three columns.
        Phrase p7 = new Phrase();
        p7.add(new Chunk("Delivery Term.: ", FONT_TABLE_HEADER));
        p7.add(new Chunk(viewPodto2.getDeliveryTerm(), FONT_BODY));

        PdfPCell cell7 = new PdfPCell(p7);
        cell7.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell7);

        Phrase p8 = new Phrase();
        p8.add(new Chunk("Dispatch Through.: ", FONT_TABLE_HEADER));
        p8.add(new Chunk(viewPodto2.getDispatchThrough(), FONT_BODY));

        PdfPCell cell8 = new PdfPCell(p8);
        cell8.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell8);

        Phrase p9 = new Phrase();
        p9.add(new Chunk("Currency.: ", FONT_TABLE_HEADER));
        p9.add(new Chunk(viewPodto2.getCurrency(), FONT_BODY));

        PdfPCell cell9 = new PdfPCell(p9);
        cell9.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell9);

        //row 3

        Phrase pSupInfo = new Phrase();
        // The supplier cell shows the label, then the supplier name in bold, then the address
        // lines that are present, then a GST number line.
        pSupInfo.add(new Chunk("Supplier Address.:\n", FONT_TABLE_HEADER));
        pSupInfo.add(new Chunk(viewPodto2.getSuppliernameforhistory() + "\n", FONT_TABLE_HEADER));
        if (viewPodto2.getSupplieraddress() != null) {
            suppAddress += (viewPodto2.getSupplieraddress() + "\n");
        }
        if (viewPodto2.getSuppliercontact() != null) {
            suppAddress += ("Contact Person: " + viewPodto2.getSuppliercontact() + "\n");
        }
        if (viewPodto2.getSupplierphone() != null) {
            suppAddress += ("Phone No. " + viewPodto2.getSupplierphone() + "\n");
        }
        if (viewPodto2.getSupplieremail() != null) {
            suppAddress += ("Email: " + viewPodto2.getSupplieremail() + "\n");
        }

        pSupInfo.add(new Chunk(suppAddress, FONT_BODY));
        // TextUtils.isEmpty treats null and "" alike, so either value prints "NA" as the GST
        // number.
        pSupInfo.add(new Chunk(("GST No.: "), FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewPodto2.getBillFromGstNo())) {
            pSupInfo.add(new Chunk(viewPodto2.getBillFromGstNo() + "\n", FONT_BODY));
        } else {
            pSupInfo.add(new Chunk(("NA" + "\n"), FONT_BODY));
        }

        PdfPCell cell10 = new PdfPCell(pSupInfo);
        cell10.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell10);

        Phrase paddress = new Phrase();
        // The bill-to block follows the supplier pattern: bold name, address lines for fields that
        // are present, then a GST line that falls back to "NA".
        paddress.add(new Chunk("Bill To Address.:\n", FONT_TABLE_HEADER));
        paddress.add(new Chunk(viewPodto2.getBilltoname() + "\n", FONT_TABLE_HEADER));
        if (viewPodto2.getBilltoaddressforhistory() != null) {
            buyBilladdress += (viewPodto2.getBilltoaddressforhistory() + "\n");
        }
        if (viewPodto2.getBilltocontact() != null) {
            buyBilladdress += ("Contact Person: " + viewPodto2.getBilltocontact() + "\n");
        }
        if (viewPodto2.getBilltophone() != null) {
            buyBilladdress += ("Phone No. " + viewPodto2.getBilltophone() + "\n");
        }
        if (viewPodto2.getBilltoemail() != null) {
            buyBilladdress += ("Email: " + viewPodto2.getBilltoemail() + "\n");
        }

        paddress.add(new Chunk(buyBilladdress, FONT_BODY));
        paddress.add(new Chunk(("GST No.: "), FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewPodto2.getBilltogstin())) {
            paddress.add(new Chunk(viewPodto2.getBilltogstin() + "\n", FONT_BODY));
        } else {
            paddress.add(new Chunk(("NA" + "\n"), FONT_BODY));
        }

        PdfPCell cell11 = new PdfPCell(paddress);
        cell11.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell11);

        Phrase pbillship = new Phrase();
        // The ship-to block has no GST line. Together with the supplier and bill-to cells it
        // completes the fourth row, the last one repeated on later pages.
        pbillship.add(new Chunk("Ship To Address.:\n", FONT_TABLE_HEADER));
        pbillship.add(new Chunk(viewPodto2.getShiptoname() + "\n", FONT_TABLE_HEADER));
        if (viewPodto2.getShiptoaddressforhistory() != null) {
            BuyShipToAddress += (viewPodto2.getShiptoaddressforhistory() + "\n");
        }
        if (viewPodto2.getShiptocontact() != null) {
            BuyShipToAddress += ("Contact Person: " + viewPodto2.getShiptocontact() + "\n");
        }
        if (viewPodto2.getShiptophone() != null) {
            BuyShipToAddress += ("Phone No. " + viewPodto2.getShiptophone() + "\n");
        }
        if (viewPodto2.getShiptoemail() != null) {
            BuyShipToAddress += ("Email: " + viewPodto2.getShiptoemail() + "\n");
        }
        pbillship.add(new Chunk(BuyShipToAddress, FONT_BODY));

        PdfPCell cell12 = new PdfPCell(pbillship);
        cell12.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell12);

        //total product form listing -----------------------------
        PdfPTable pTable = createProductListTable();
        PdfPCell cell13 = new PdfPCell();
        cell13.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell13.setColspan(3);
        cell13.addElement(pTable);
        table.addCell(cell13);

        //total values
        PdfPCell cellCalc1 = new PdfPCell(new Phrase("Total Excluding Taxes", FONT_BODY));
        cellCalc1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalc1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellCalc1.setColspan(2);
        table.addCell(cellCalc1);

        // The totals are taken from the record as they are. They are not summed from the item
        // rows, so they can differ from the rows if the record does.
        PdfPCell cellCalc2 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", viewPodto2.getTotalWithoutTaxes()))), FONT_BODY));
        cellCalc2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalc2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cellCalc2);

        //total
        PdfPCell cellCalc3 = new PdfPCell(new Phrase("Total Taxes", FONT_BODY));
        cellCalc3.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalc3.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellCalc3.setColspan(2);
        table.addCell(cellCalc3);

        PdfPCell cellCalc4 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", viewPodto2.getTotalTaxes()))), FONT_BODY));
        cellCalc4.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalc4.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cellCalc4);

        // The discount row is added only for non-INR currencies. For INR the totals go straight
        // from taxes to the grand total.
        if (!viewPodto2.getCurrency().equalsIgnoreCase("INR")) {
            // Discount Totals
            PdfPCell cellCalcD1 = new PdfPCell(new Phrase("Discount", FONT_BODY));
            cellCalcD1.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellCalcD1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellCalcD1.setColspan(2);
            table.addCell(cellCalcD1);

            PdfPCell cellCalcD2 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", viewPodto2.getDiscountAmt()))), FONT_BODY));
            cellCalcD2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellCalcD2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(cellCalcD2);
        }

        // Grand Totals
        PdfPCell cellCalcg1 = new PdfPCell(new Phrase("Grand Total", FONT_TABLE_HEADER));
        cellCalcg1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalcg1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellCalcg1.setColspan(2);
        table.addCell(cellCalcg1);

        PdfPCell cellCalcg2 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", viewPodto2.getGrandTotal()))), FONT_TABLE_HEADER));
        cellCalcg2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalcg2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cellCalcg2);

        //amt in words
        DecimalFormat df2 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        Phrase pamtInWords = new Phrase();
        pamtInWords.add(new Chunk("Amount in words.: ", FONT_BODY));
        String amtInWords = "";
        // For non-INR currencies the total is read in two parts. 1234.5 formats to "1234.50" and
        // becomes convert(1234) + " And " + convert(50) + " Only.". An integer part above
        // 2147483647 makes parseInt throw, and createPDF then returns false.
        if (!viewPodto2.getCurrency().equalsIgnoreCase("INR")) {

            String s1 = df2.format(viewPodto2.getGrandTotal());

            if (s1.contains(".")) {
                String part[] = s1.split("\\.");

                amtInWords += NumberToWordsConverter.convert(Integer.parseInt(part[0]));
                // A zero fractional part is left out, so 500.00 becomes convert(500) + " Only.".
                // The fraction is converted as a whole number of hundredths, so .07 is read as 7.
                if (!part[1].equalsIgnoreCase("00")) {
                    amtInWords += (" And " + NumberToWordsConverter.convert(Integer.parseInt(part[1])));
                }
                amtInWords += " Only.";
            } else {
                amtInWords += NumberToWordsConverter.convert(Integer.parseInt(s1));
                amtInWords += " Only.";
            }
        } else {
            // For INR the cast drops the fraction, so 1234.99 is read as 1234. A value beyond the
            // int range becomes Integer.MAX_VALUE under Java's narrowing rules.
            amtInWords += NumberToWordsConverter.convert((int) viewPodto2.getGrandTotal());
            amtInWords += " Only.";
        }

        pamtInWords.add(new Chunk(amtInWords, FONT_TABLE_HEADER));
        PdfPCell cellsw = new PdfPCell(pamtInWords);
        cellsw.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // The amount in words fills a full-width row of its own, as do the terms below.
        cellsw.setColspan(3);
        table.addCell(cellsw);

        //terms and condition
        Phrase pcondition = new Phrase();
        pcondition.add(new Chunk("Terms & Conditions.:\n", FONT_TABLE_HEADER));
        pcondition.add(new Chunk(viewPodto2.getTermsConditions(), FONT_BODY));
        PdfPCell cellcon = new PdfPCell(pcondition);
        cellcon.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellcon.setColspan(3);
        table.addCell(cellcon);

        //sign - release / head
        Phrase psign = new Phrase();
        psign.add(new Chunk("E. & O. E.", FONT_BODY));
        // The left signature cell names the supplier after "For " and leaves five line breaks
        // above "Authorized Signatory".
        psign.add(new Chunk("\nFor " + viewPodto2.getSuppName() + ",", FONT_TABLE_HEADER));
        psign.add(new Chunk("\nDate.:", FONT_BODY));
        psign.add(new Chunk("\n\n\n\n\nAuthorized Signatory", FONT_BODY));

        PdfPCell cellrel = new PdfPCell(psign);
        cellrel.setVerticalAlignment(Element.ALIGN_BOTTOM);
        // The left cell spans two columns and the right one spans one, so together they complete
        // the final row.
        cellrel.setColspan(2);
        cellrel.setPaddingBottom(10f);
        table.addCell(cellrel);

        Phrase psignHead = new Phrase();
        psignHead.add(new Chunk("For ", FONT_TABLE_HEADER));
        // The organisation name is printed only when non-empty, followed by seven line breaks that
        // push "Authorized Signatory" down the cell. Otherwise the cell reads just "For " and goes
        // straight to the signatory line.
        if (!TextUtils.isEmpty(viewPodto2.getOrganisationName())) {
            psignHead.add(new Chunk((viewPodto2.getOrganisationName() == null ? "" : (viewPodto2.getOrganisationName() + "\n\n\n\n\n\n\n")), FONT_TABLE_HEADER));
        }
        psignHead.add(new Chunk("Authorized Signatory\n\n", FONT_BODY));

        // The head's name and designation are each added only when non-null. The name is followed
        // by three breaks and the designation by one.
        psignHead.add(new Chunk((viewPodto2.getPoheadname() == null ? "" : viewPodto2.getPoheadname() + "\n\n\n"), FONT_TABLE_HEADER));
        psignHead.add(new Chunk(viewPodto2.getPoheaddesignation() != null ? viewPodto2.getPoheaddesignation() + "\n" : "", FONT_BODY));

        PdfPCell cellHead = new PdfPCell(psignHead);
        cellHead.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellHead.setVerticalAlignment(Element.ALIGN_BOTTOM);
        cellHead.setPaddingBottom(10f);
        table.addCell(cellHead);
        // The finished table goes into the caller's paragraph, and addContent then adds that
        // paragraph to the document.
        paragraph.add(table);
    }

    /**
     * Builds the rate-contract body with the same three-column grid as createTable1. It sets no
     * header rows and leaves late splitting at its default, so the detail rows are not repeated on
     * later pages. It ends with a maximum limit row instead of the tax totals.
     */
    private void createTable1RC(Paragraph paragraph) throws BadElementException {
        RCViewSearchResult2 viewDto = viewRCDto;
        // The shared buffers are cleared because the shared instance may still hold addresses from
        // an earlier purchase order or contract.
        buyBilladdress = "";
        BuyInvoAddress = "";
        BuyShipToAddress = "";
        suppAddress = "";

        /**
         * Buyer and Supplier Deatials
         * */
        PdfPTable table = new PdfPTable(new float[]{5, 5, 5});
        table.setWidthPercentage(100);
        table.getDefaultCell().setUseAscender(true);

        //RC Head	--------------------------------
        PdfPCell cell0 = new PdfPCell(new Phrase("RATE CONTRACT\n", FONT_TITLE));
        cell0.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell0.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell0.setColspan(3);
        cell0.setBorder(Rectangle.NO_BORDER);
        cell0.setPaddingBottom(20f);
        table.addCell(cell0);

        Phrase pbuyerDetail = new Phrase();

        pbuyerDetail.add(new Chunk("Invoice to Address.:\n", FONT_TABLE_HEADER));
        if (viewDto.getInvoicetoaddressforhistory() != null) {
            BuyInvoAddress += viewDto.getInvoicetoaddressforhistory() + "\n";
        }
        if (viewDto.getBuyContactPerson() != null) {
            BuyInvoAddress += ("Contact Person: " + viewDto.getInvoicetocontact() + "\n");
        }
        if (viewDto.getBuyMobNo() != null) {
            BuyInvoAddress += ("Phone No. " + viewDto.getInvoicetophone() + "\n");
        }
        if (viewDto.getBuyEmail() != null) {
            BuyInvoAddress += ("Email: " + viewDto.getInvoicetoemail() + "\n");
        }
        pbuyerDetail.add(new Chunk(viewDto.getInvoicetoname() + "\n", FONT_TABLE_HEADER));
        pbuyerDetail.add(new Chunk(BuyInvoAddress, FONT_BODY));


        PdfPCell cellb1 = new PdfPCell(new Phrase(pbuyerDetail));
        cellb1.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cellb1);

        /***
         * ....................... contract no
         */

        Phrase porderInfo = new Phrase();

        // The contract cell lists the contract number, the contract type and the supplier's
        // reference, with the reference value printed only when non-empty. It has no amendment
        // section.
        porderInfo.add(new Chunk("Contract No.:\n", FONT_TABLE_HEADER));
        porderInfo.add(new Chunk(viewDto.getRateContractNo(), FONT_BODY));
        porderInfo.add(new Chunk("\n\nContract Type.:\n", FONT_TABLE_HEADER));
        porderInfo.add(new Chunk(viewDto.getContractType(), FONT_BODY));

        porderInfo.add(new Chunk("\n\nSupplier's Ref.:\n", FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewDto.getSuppliersReference())) {
            porderInfo.add(new Chunk(viewDto.getSuppliersReference(), FONT_BODY));
        }

        PdfPCell cellideal1 = new PdfPCell(porderInfo);
        cellideal1.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cellideal1);

        Phrase pOrderDateInfo = new Phrase();
        // The date cell shows the contract date and the valid-till date, both converted with
        // Utility.longToString, followed by the payment terms and other references.
        pOrderDateInfo.add(new Chunk("Contract Date.: ", FONT_TABLE_HEADER));
        pOrderDateInfo.add(new Chunk(Utility.longToString(viewDto.getContractDate()) + "\n\n", FONT_BODY));

        pOrderDateInfo.add(new Chunk("Valid Till.: ", FONT_TABLE_HEADER));
        pOrderDateInfo.add(new Chunk(Utility.longToString(viewDto.getValidTill()), FONT_BODY));

        pOrderDateInfo.add(new Chunk("\n\nMode / Terms Of Payment.:\n", FONT_TABLE_HEADER));
        pOrderDateInfo.add(new Chunk(viewDto.getModeOfPayment(), FONT_BODY));

        pOrderDateInfo.add(new Chunk("\n\nOther Reference(s).:\n", FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewDto.getOtherReference())) {
            pOrderDateInfo.add(new Chunk(viewDto.getOtherReference(), FONT_BODY));
        }

        PdfPCell cellidie1 = new PdfPCell(pOrderDateInfo);
        cellidie1.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cellidie1);

        Phrase p7 = new Phrase();
        p7.add(new Chunk("Delivery Term.: ", FONT_TABLE_HEADER));
        p7.add(new Chunk(viewDto.getDeliveryTerm(), FONT_BODY));

        PdfPCell cell7 = new PdfPCell(p7);
        cell7.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell7);

        Phrase p8 = new Phrase();
        p8.add(new Chunk("Dispatch Through.: ", FONT_TABLE_HEADER));
        p8.add(new Chunk(viewDto.getDispatchThrough(), FONT_BODY));

        PdfPCell cell8 = new PdfPCell(p8);
        cell8.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell8);

        Phrase p9 = new Phrase();
        p9.add(new Chunk("Currency.: ", FONT_TABLE_HEADER));
        p9.add(new Chunk(viewDto.getCurrency(), FONT_BODY));

        PdfPCell cell9 = new PdfPCell(p9);
        cell9.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell9);

        /**
         * Row 3
         * */
        Phrase pSupInfo = new Phrase();
        pSupInfo.add(new Chunk("Supplier Address.:\n", FONT_TABLE_HEADER));
        // The supplier, bill-to and ship-to cells follow the same pattern as the purchase-order
        // version, including the "NA" GST fallback for null or empty numbers.
        pSupInfo.add(new Chunk(viewDto.getSuppliernameforhistory() + "\n", FONT_TABLE_HEADER));
        if (viewDto.getSupplieraddress() != null) {
            suppAddress += (viewDto.getSupplieraddress() + "\n");
        }
        if (viewDto.getSuppliercontact() != null) {
            suppAddress += ("Contact Person: " + viewDto.getSuppliercontact() + "\n");
        }
        if (viewDto.getSupplierphone() != null) {
            suppAddress += ("Phone No. " + viewDto.getSupplierphone() + "\n");
        }
        if (viewDto.getSupplieremail() != null) {
            suppAddress += ("Email: " + viewDto.getSupplieremail() + "\n");
        }

        pSupInfo.add(new Chunk(suppAddress, FONT_BODY));
        pSupInfo.add(new Chunk(("GST No.: "), FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewDto.getBillFromGstNo())) {
            pSupInfo.add(new Chunk(viewDto.getBillFromGstNo() + "\n", FONT_BODY));
        } else {
            pSupInfo.add(new Chunk(("NA" + "\n"), FONT_BODY));
        }

        PdfPCell cell10 = new PdfPCell(pSupInfo);
        cell10.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell10);

        Phrase paddress = new Phrase();
        paddress.add(new Chunk("Bill To Address.:\n", FONT_TABLE_HEADER));
        paddress.add(new Chunk(viewDto.getBilltoname() + "\n", FONT_TABLE_HEADER));
        if (viewDto.getBilltoaddressforhistory() != null) {
            buyBilladdress += (viewDto.getBilltoaddressforhistory() + "\n");
        }
        if (viewDto.getBilltocontact() != null) {
            buyBilladdress += ("Contact Person: " + viewDto.getBilltocontact() + "\n");
        }
        if (viewDto.getBilltophone() != null) {
            buyBilladdress += ("Phone No. " + viewDto.getBilltophone() + "\n");
        }
        if (viewDto.getBilltoemail() != null) {
            buyBilladdress += ("Email: " + viewDto.getBilltoemail() + "\n");
        }

        paddress.add(new Chunk(buyBilladdress, FONT_BODY));
        paddress.add(new Chunk(("GST No.: "), FONT_TABLE_HEADER));
        if (!TextUtils.isEmpty(viewDto.getBilltogstin())) {
            paddress.add(new Chunk(viewDto.getBilltogstin() + "\n", FONT_BODY));
        } else {
            paddress.add(new Chunk(("NA" + "\n"), FONT_BODY));
        }

        PdfPCell cell11 = new PdfPCell(paddress);
        cell11.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell11);

        Phrase pbillship = new Phrase();
        pbillship.add(new Chunk("Ship To Address.:\n", FONT_TABLE_HEADER));
        pbillship.add(new Chunk(viewDto.getShiptoname() + "\n", FONT_TABLE_HEADER));
        if (viewDto.getShiptoaddressforhistory() != null) {
            BuyShipToAddress += (viewDto.getShiptoaddressforhistory() + "\n");
        }
        if (viewDto.getShiptocontact() != null) {
            BuyShipToAddress += ("Contact Person: " + viewDto.getShiptocontact() + "\n");
        }
        if (viewDto.getShiptophone() != null) {
            BuyShipToAddress += ("Phone No. " + viewDto.getShiptophone() + "\n");
        }
        if (viewDto.getShiptoemail() != null) {
            BuyShipToAddress += ("Email: " + viewDto.getShiptoemail() + "\n");
        }
        pbillship.add(new Chunk(BuyShipToAddress, FONT_BODY));

        PdfPCell cell12 = new PdfPCell(pbillship);
        cell12.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cell12);

        //total product form listing -----------------------------
        PdfPTable pTable = createProductListTableRC();
        PdfPCell cell13 = new PdfPCell();
        cell13.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell13.setColspan(3);
        cell13.addElement(pTable);
        table.addCell(cell13);

        //Max Limit
        PdfPCell cellCalc1 = new PdfPCell(new Phrase("Max Limit :", FONT_TABLE_HEADER));
        cellCalc1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalc1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellCalc1.setColspan(2);
        table.addCell(cellCalc1);

        // This reads the field directly instead of the local viewDto, which refers to the same
        // object.
        PdfPCell cellCalc2 = new PdfPCell(new Phrase(Utility.valueSeparater(new BigDecimal(String.format(Locale.US, "%.2f", viewRCDto.getMaxLimit()))), FONT_TABLE_HEADER));
        cellCalc2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellCalc2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cellCalc2);

        //amt in words
        Phrase pamtInWords = new Phrase();
        pamtInWords.add(new Chunk("Amount in Words.:\n", FONT_TABLE_HEADER));
        // The maximum limit in words drops any fraction, so 250000.75 is read as 250000. This line
        // ends with " Only" without a full stop.
        pamtInWords.add(new Chunk(NumberToWordsConverter.convert((int) viewRCDto.getMaxLimit()) + " Only", FONT_BODY));
        PdfPCell cellsw = new PdfPCell(pamtInWords);
        cellsw.setHorizontalAlignment(Element.ALIGN_LEFT);
        cellsw.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellsw.setColspan(3);
        table.addCell(cellsw);

        //terms and condition
        Phrase pcondition = new Phrase();
        pcondition.add(new Chunk("Terms & Conditions.:\n", FONT_TABLE_HEADER));
        pcondition.add(new Chunk(viewRCDto.getTermsConditions(), FONT_BODY));
        PdfPCell cellcon = new PdfPCell(pcondition);
        cellcon.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellcon.setColspan(3);
        table.addCell(cellcon);

        //sign - release / head
        Phrase psign = new Phrase();
        psign.add(new Chunk("E. & O. E.", FONT_BODY));
        psign.add(new Chunk("\nFor " + viewRCDto.getSuppName() + ",", FONT_TABLE_HEADER));
        psign.add(new Chunk("\nDate.:", FONT_BODY));
        psign.add(new Chunk("\n\n\n\n\nAuthorized Signatory", FONT_BODY));

        PdfPCell cellrel = new PdfPCell(psign);
        cellrel.setVerticalAlignment(Element.ALIGN_BOTTOM);
        cellrel.setColspan(2);
        table.addCell(cellrel);

        Phrase psignHead = new Phrase();
        psignHead.add(new Chunk("For ", FONT_TABLE_HEADER));
        // An empty or null organisation name falls back to a fixed organisation name. Either way
        // the name ends with a comma and is followed by five breaks above the signatory line.
        if (!TextUtils.isEmpty(viewRCDto.getOrganisationName())) {
            psignHead.add(new Chunk(viewRCDto.getOrganisationName() + ",", FONT_TABLE_HEADER));
        } else {
            psignHead.add(new Chunk("Acme Corp" + ",", FONT_TABLE_HEADER));
        }
        psignHead.add(new Chunk("\n\n\n\n\nAuthorized Signatory\n\n", FONT_BODY));

        psignHead.add(new Chunk((viewRCDto.getPoheadname() == null ? "" : viewRCDto.getPoheadname() + "\n\n\n"), FONT_TABLE_HEADER));
        psignHead.add(new Chunk(viewRCDto.getPoheaddesignation() != null ? viewRCDto.getPoheaddesignation() + "\n" : "", FONT_BODY));

        PdfPCell cellHead = new PdfPCell(psignHead);
        cellHead.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cellHead.setVerticalAlignment(Element.ALIGN_BOTTOM);
        table.addCell(cellHead);
        paragraph.add(table);
    }


    // empty line
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * This page event is an inner class, so it can use the outer class's static fonts. iText calls
     * onEndPage after each page's content is laid out, which is where the page number and the
     * footer line are drawn.
     */
    class PageHeaderFooter extends PdfPageEventHelper {
        Font ffont = new Font(Font.FontFamily.UNDEFINED, 5, Font.ITALIC);

        @Override
        public void onEndPage(PdfWriter writer, Document doce) {

            // The direct content layer draws on top of the page's flowing content, at absolute
            // coordinates.
            PdfContentByte cbt = writer.getDirectContent();

            Phrase headers = new Phrase("Powered By Acme", FONT_HEADER_FOOTER);

            // The page number is right-aligned against x = page width - 10, which is 585 for an A4
            // page 595 points wide. Its baseline is 10 points below the bottom margin line: with
            // the default 36-point margin, bottom() is 36, so y is 26.
            ColumnText.showTextAligned(cbt, Element.ALIGN_RIGHT,
                    new Phrase("Page " + doce.getPageNumber(), FONT_HEADER_FOOTER),
                    doce.getPageSize().getWidth() - 10,
                    doce.bottom() - 10, 0);

            // The fixed footer phrase is centred at half the text width plus the left margin. For
            // A4 with 36-point margins that is (559 - 36) / 2 + 36 = 297.5, the centre of the
            // page, on the same baseline as the page number.
            ColumnText.showTextAligned(cbt, Element.ALIGN_CENTER, headers,
                    ((doce.right() - doce.left()) / 2) + doce.leftMargin(),
                    doce.bottom() - 10, 0);
        }

    }
}
