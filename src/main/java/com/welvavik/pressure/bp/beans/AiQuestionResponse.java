/*
 * Holds a doctor_id plus one list of AiQuestion entries per language tag, and returns the list
 * that matches the app's current language setting. getQuestionList resolves the tag through
 * App.getInstance() on each call, using the same tag-to-field mapping and English fallback as the
 * doctor lists. The outer class and the nested AiQuestion are both Parcelable. doctor_id goes into
 * the parcel before any list, and every reader must follow that exact field order. A null list
 * survives a parcel round trip as null and is handed back unchanged.
 */
package com.welvavik.pressure.bp.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.settings.AppSettings;

import java.util.List;

public class AiQuestionResponse implements Parcelable {
    /**
     * Exposed only through its getter. It is the first value in the parcel layout, ahead of all
     * the lists.
     */
    private String doctor_id;
    /**
     * One list per language tag, named after the tag that getQuestionList matches; hyphens in
     * zh-hans and zh-hant become underscores. In this class they are assigned only when reading
     * from a Parcel.
     */
    private List<AiQuestion> da;
    private List<AiQuestion> de;
    private List<AiQuestion> en;
    private List<AiQuestion> es;
    private List<AiQuestion> fi;
    private List<AiQuestion> fr;
    private List<AiQuestion> it;
    private List<AiQuestion> ja;
    private List<AiQuestion> ko;
    private List<AiQuestion> nl;
    private List<AiQuestion> no;
    private List<AiQuestion> pl;
    private List<AiQuestion> pt;
    private List<AiQuestion> sv;
    private List<AiQuestion> ar;
    private List<AiQuestion> ms;
    private List<AiQuestion> ro;
    private List<AiQuestion> th;
    private List<AiQuestion> tr;
    private List<AiQuestion> zh_hans;
    private List<AiQuestion> zh_hant;

    public AiQuestionResponse() {
    }

    public List<AiQuestion> getAr() {
        return ar;
    }

    public List<AiQuestion> getDa() {
        return da;
    }

    public List<AiQuestion> getDe() {
        return de;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public List<AiQuestion> getEn() {
        return en;
    }

    public List<AiQuestion> getEs() {
        return es;
    }

    public List<AiQuestion> getFi() {
        return fi;
    }

    public List<AiQuestion> getFr() {
        return fr;
    }

    public List<AiQuestion> getIt() {
        return it;
    }

    public List<AiQuestion> getJa() {
        return ja;
    }

    public List<AiQuestion> getKo() {
        return ko;
    }

    public List<AiQuestion> getMs() {
        return ms;
    }

    public List<AiQuestion> getNl() {
        return nl;
    }

    public List<AiQuestion> getNo() {
        return no;
    }

    public List<AiQuestion> getPl() {
        return pl;
    }

    // Picks the list for the app's language; unknown or empty languages fall back to English.
    public List<AiQuestion> getQuestionList() {
        // The tag is read on every call, so a language switch changes the result without
        // rebuilding this object.
        String languageTag = AppSettings.LanguageSettings.getLanguageTag(App.getInstance());
        // Covers both a null tag and a zero-length tag, returning the English list before any
        // matching is done.
        if (TextUtils.isEmpty(languageTag)) {
            return getEn();
        }
        // Tags are compared exactly and case-sensitively. For example, "ZH-HANT" misses every case
        // and ends at the English fallback below, while "ja" returns the ja field even if that
        // field is null.
        switch (languageTag) {
            case "zh-hans":
                return getZh_hans();
            case "zh-hant":
                return getZh_hant();
            case "ar":
                return getAr();
            case "da":
                return getDa();
            case "de":
                return getDe();
            case "en":
                return getEn();
            case "es":
                return getEs();
            case "fi":
                return getFi();
            case "fr":
                return getFr();
            case "it":
                return getIt();
            case "ja":
                return getJa();
            case "ko":
                return getKo();
            case "ms":
                return getMs();
            case "nl":
                return getNl();
            case "no":
                return getNo();
            case "pl":
                return getPl();
            case "pt":
                return getPt();
            case "ro":
                return getRo();
            case "sv":
                return getSv();
            case "th":
                return getTh();
            case "tr":
                return getTr();
        }
        // Reached only for a tag that matched nothing. An empty or null list for a matched tag is
        // returned without falling back.
        return getEn();
    }

    public List<AiQuestion> getPt() {
        return pt;
    }

    public List<AiQuestion> getRo() {
        return ro;
    }

    public List<AiQuestion> getSv() {
        return sv;
    }

    public List<AiQuestion> getTh() {
        return th;
    }

    public List<AiQuestion> getTr() {
        return tr;
    }

    public List<AiQuestion> getZh_hans() {
        return zh_hans;
    }

    public List<AiQuestion> getZh_hant() {
        return zh_hant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // doctor_id has to be read first because writeToParcel writes it first. Reading a list at
        // this point would misread every value that follows.
        this.doctor_id = source.readString();
        this.da = source.createTypedArrayList(AiQuestion.CREATOR);
        this.de = source.createTypedArrayList(AiQuestion.CREATOR);
        this.en = source.createTypedArrayList(AiQuestion.CREATOR);
        this.es = source.createTypedArrayList(AiQuestion.CREATOR);
        this.fi = source.createTypedArrayList(AiQuestion.CREATOR);
        this.fr = source.createTypedArrayList(AiQuestion.CREATOR);
        this.it = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ja = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ko = source.createTypedArrayList(AiQuestion.CREATOR);
        this.nl = source.createTypedArrayList(AiQuestion.CREATOR);
        this.no = source.createTypedArrayList(AiQuestion.CREATOR);
        this.pl = source.createTypedArrayList(AiQuestion.CREATOR);
        this.pt = source.createTypedArrayList(AiQuestion.CREATOR);
        this.sv = source.createTypedArrayList(AiQuestion.CREATOR);
        // ar through tr sit after sv in the parcel order, not alphabetically. This order must stay
        // in step with writeToParcel and the Parcel constructor.
        this.ar = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ms = source.createTypedArrayList(AiQuestion.CREATOR);
        this.ro = source.createTypedArrayList(AiQuestion.CREATOR);
        this.th = source.createTypedArrayList(AiQuestion.CREATOR);
        this.tr = source.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hans = source.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hant = source.createTypedArrayList(AiQuestion.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the string first, then each list as a count followed by items via
        // AiQuestion.writeToParcel. A null list is written as a marker that reads back as null.
        // The flags argument is ignored.
        dest.writeString(this.doctor_id);
        dest.writeTypedList(this.da);
        dest.writeTypedList(this.de);
        dest.writeTypedList(this.en);
        dest.writeTypedList(this.es);
        dest.writeTypedList(this.fi);
        dest.writeTypedList(this.fr);
        dest.writeTypedList(this.it);
        dest.writeTypedList(this.ja);
        dest.writeTypedList(this.ko);
        dest.writeTypedList(this.nl);
        dest.writeTypedList(this.no);
        dest.writeTypedList(this.pl);
        dest.writeTypedList(this.pt);
        dest.writeTypedList(this.sv);
        dest.writeTypedList(this.ar);
        dest.writeTypedList(this.ms);
        dest.writeTypedList(this.ro);
        dest.writeTypedList(this.th);
        dest.writeTypedList(this.tr);
        dest.writeTypedList(this.zh_hans);
        dest.writeTypedList(this.zh_hant);
    }

    /**
     * Invoked through CREATOR. It mirrors writeToParcel step by step, starting with doctor_id.
     */
    protected AiQuestionResponse(Parcel in) {
        this.doctor_id = in.readString();
        this.da = in.createTypedArrayList(AiQuestion.CREATOR);
        this.de = in.createTypedArrayList(AiQuestion.CREATOR);
        this.en = in.createTypedArrayList(AiQuestion.CREATOR);
        this.es = in.createTypedArrayList(AiQuestion.CREATOR);
        this.fi = in.createTypedArrayList(AiQuestion.CREATOR);
        this.fr = in.createTypedArrayList(AiQuestion.CREATOR);
        this.it = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ja = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ko = in.createTypedArrayList(AiQuestion.CREATOR);
        this.nl = in.createTypedArrayList(AiQuestion.CREATOR);
        this.no = in.createTypedArrayList(AiQuestion.CREATOR);
        this.pl = in.createTypedArrayList(AiQuestion.CREATOR);
        this.pt = in.createTypedArrayList(AiQuestion.CREATOR);
        this.sv = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ar = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ms = in.createTypedArrayList(AiQuestion.CREATOR);
        this.ro = in.createTypedArrayList(AiQuestion.CREATOR);
        this.th = in.createTypedArrayList(AiQuestion.CREATOR);
        this.tr = in.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hans = in.createTypedArrayList(AiQuestion.CREATOR);
        this.zh_hant = in.createTypedArrayList(AiQuestion.CREATOR);
    }

    /**
     * The platform finds this public static CREATOR field by name when it needs to rebuild an
     * AiQuestionResponse from a parcel.
     */
    public static final Parcelable.Creator<AiQuestionResponse> CREATOR = new Parcelable.Creator<AiQuestionResponse>() {
        @Override
        public AiQuestionResponse createFromParcel(Parcel source) {
            return new AiQuestionResponse(source);
        }

        @Override
        public AiQuestionResponse[] newArray(int size) {
            return new AiQuestionResponse[size];
        }
    };

    /**
     * A single question entry with its own prompt text. sort_id is stored and parceled but not
     * used for ordering in this class.
     */
    public static class AiQuestion implements Parcelable {

        private String question;
        private String prompt;

        private int sort_id;

        public String getPrompt() {
            return prompt;
        }

        public String getQuestion() {
            return question;
        }

        public int getSort_id() {
            return sort_id;
        }

        public AiQuestion() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Two strings and then an int, in the same order that writeToParcel and the Parcel
         * constructor use.
         */
        public void readFromParcel(Parcel source) {
            this.question = source.readString();
            this.prompt = source.readString();
            // sort_id is an int primitive, so it comes back as 0 rather than null when it was
            // never set before writing.
            this.sort_id = source.readInt();
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order written here is the layout that both readers rely on.
            dest.writeString(this.question);
            dest.writeString(this.prompt);
            dest.writeInt(this.sort_id);
        }

        /**
         * Used by CREATOR, which createTypedArrayList in the outer class calls once per element.
         */
        protected AiQuestion(Parcel in) {
            this.question = in.readString();
            this.prompt = in.readString();
            this.sort_id = in.readInt();
        }

        /**
         * Passed to createTypedArrayList for every language list in the outer class; newArray only
         * allocates an empty array of the given size.
         */
        public static final Parcelable.Creator<AiQuestion> CREATOR = new Parcelable.Creator<AiQuestion>() {
            @Override
            public AiQuestion createFromParcel(Parcel source) {
                return new AiQuestion(source);
            }

            @Override
            public AiQuestion[] newArray(int size) {
                return new AiQuestion[size];
            }
        };
    }
}
