/*
 * Exports a list of patient result objects to an Excel sheet named "Report" through the JXL
 * library. The constructor reads the declared field names of the first entry by reflection and
 * keeps them as map keys. write() creates the workbook, runs createLabel to set the cell formats
 * and write one caption per key in row 0, then runs createContent to write each entry's field
 * values in the rows below. setOutputFile must be called before write().
 */
package com.rallalia.gsg_ipms.excel_export;

import com.rallalia.gsg_ipms.model.patient.PatientResponseResultDto;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

@SuppressWarnings("ALL")
public class WriteExcel {

    /**
     * Output path set by setOutputFile; new File(null) in write() throws NullPointerException if
     * it was never set.
     */
    private String inputFile;
    /**
     * Plain wrapped Times 10pt format, built in createLabel and used by addLabel and addNumber.
     */
    private WritableCellFormat times;
    private WritableCellFormat timesBoldUnderline;
    /**
     * Keys are the column captions in HashMap iteration order, not field declaration order;
     * createLabel and createContent both walk this same map, so caption and value columns line up.
     */
    private Map<String, Object> objectHashMap = new HashMap<>();

    private List<PatientResponseResultDto> patientResponseResultDtos;

    /**
     * An empty list throws IndexOutOfBoundsException at get(0). Only fields declared directly on
     * the first entry's class become columns, because getDeclaredFields leaves out inherited
     * fields.
     */
    public WriteExcel(List<PatientResponseResultDto> patientResponseResultDtos) {
        this.patientResponseResultDtos = patientResponseResultDtos;
        PatientResponseResultDto patientResponseResultDto = patientResponseResultDtos.get(0);
        // Column captions are taken from the declared field names of the first entry
        for (Field field : patientResponseResultDto.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = null;
            try {
                // The first entry's values are stored with the names, but only the keys are read
                // later.
                value = field.get(patientResponseResultDto);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            objectHashMap.put(field.getName(), value);
        }

        System.out.println(objectHashMap);
    }


    public void setOutputFile(String inputFile) {
        this.inputFile = inputFile;
    }

    /**
     * createLabel must run before createContent because it builds the formats that addLabel writes
     * with. The workbook is written to the file only at workbook.write(), and close() then
     * releases it.
     */
    public void write() throws IOException, WriteException {
        File file = new File(inputFile);
        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        workbook.createSheet("Report", 0);
        WritableSheet excelSheet = workbook.getSheet(0);
        createLabel(excelSheet);
        createContent(excelSheet);

        workbook.write();
        workbook.close();
    }

    /**
     * Captions go in row 0, one column per map key from 0 up. For example, keys name and age give
     * captions at (0,0) and (1,0).
     */
    private void createLabel(WritableSheet sheet)
            throws WriteException {
        // Create a times font
        WritableFont times10pt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(times10pt);
        times.setWrap(true);

        // Create a bold font with underlines
        WritableFont times10ptBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.SINGLE);
        timesBoldUnderline = new WritableCellFormat(times10ptBoldUnderline);
        timesBoldUnderline.setWrap(true);

        CellView cv = new CellView();
        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);

        Set set2 = objectHashMap.entrySet();
        Iterator iterator2 = set2.iterator();

        System.out.println("HashMap after adding bonus marks:");
        int i = 0;
        while(iterator2.hasNext()) {

            Map.Entry me2 = (Map.Entry) iterator2.next();
            addCaption(sheet, i, 0, me2.getKey().toString());
            i++;
        }

    }

    /**
     * Data starts at row 1, below the captions. Each column of a row holds that entry's value of
     * the field named by the caption above it, in the same map order as the captions.
     */
    private void createContent(WritableSheet sheet) throws WriteException,
            RowsExceededException {
        for (int i = 0; i < patientResponseResultDtos.size(); i++) {
            int j = 0;
            for (String key : objectHashMap.keySet()) {
                Object value = null;
                try {
                    // The field is looked up on each entry's own runtime class; if it is missing
                    // or not readable, the stack trace is printed and an empty cell is written.
                    Field field = patientResponseResultDtos.get(i).getClass().getDeclaredField(key);
                    field.setAccessible(true);
                    value = field.get(patientResponseResultDtos.get(i));
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Entry i goes to row i + 1. For example, with two entries and keys name and age,
                // the first entry fills (0,1) and (1,1) and the second fills (0,2) and (1,2).
                addLabel(sheet, j++, i + 1, value == null ? "" : value.toString());
            }
        }
    }

    private void addCaption(WritableSheet sheet, int column, int row, String s)
            throws RowsExceededException, WriteException {
        Label label;
        label = new Label(column, row, s, timesBoldUnderline);
        sheet.addCell(label);
    }

    /**
     * Writes a numeric cell in the plain format; the Integer is unboxed, so a null argument throws
     * NullPointerException.
     */
    private void addNumber(WritableSheet sheet, int column, int row,
                           Integer integer) throws WriteException, RowsExceededException {
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, integer, times);
        sheet.addCell(number);
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s)
            throws WriteException, RowsExceededException {
        Label label;
        label = new Label(column, row, s, times);
        sheet.addCell(label);
    }

}
