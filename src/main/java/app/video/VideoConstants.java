/*
 * Gathers shared video constants: numeric ids, category ids with display names per language, video
 * type ids, and keys for news extras and video tabs.
 */
package app.video;

public interface VideoConstants {

    int ID_1 = 1;

    int ID_2 = 2;

    int ID_3 = 3;

    int ID_4 = 4;

    /**
     * Each category id pairs with the same-named constant in every language interface below, e.g.
     * TRENDING_ID with TRENDING.
     */
    interface CategoryKeys {

        String TRENDING_ID = "c0000";

        String SHORT_VIDEO_ID = "c0001";

        String VIRAL_VIDEO_ID = "c0002";

        interface FrenchCategoryNames {

            String TRENDING = "Tendances";

            String SHORT_VIDEO = "Courtes vidéos";

            String VIRAL_VIDEO = "Vidéo virale";
        }

        interface ArabicCategoryNames {

            String TRENDING = "شائع";

            String SHORT_VIDEO = "فيديو قصير";

            String VIRAL_VIDEO = "فيديو يحتوي على فيرس";
        }

        interface EnglishCategoryNames {

            String TRENDING = "Trending";

            String SHORT_VIDEO = "Short video";

            String VIRAL_VIDEO = "Viral video";
        }
    }


    interface VideoTypeIds {

        int TYPE_1 = 1;

        int TYPE_2 = 2;

        int TYPE_3 = 3;

        int TYPE_4 = 4;

        int TYPE_5 = 5;

        int TYPE_6 = 6;
    }


    interface NewsExtraKeys {

        /**
         * Also used as the JSON key for the news id in VideoRepository.reportError.
         */
        String NEWS_ID = "newsId";

        String CONTENT = "content";

        String CLASS_NAME = "className";
    }

    interface VideoTabKeys {

        //黑暗
        String DARK = "videoDark";

        //Viral
        String VIRAL = "videoViral";
    }
}
