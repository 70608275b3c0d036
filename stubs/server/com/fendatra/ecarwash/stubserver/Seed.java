/*
 * Seed data of the stand-in server (StubServer): provinces with cities and areas, the "index"
 * banners (solid PNGs it serves itself), the "hotline" and "aboutus" configs, system messages of
 * types "1" and "2", and a dozen free customer orders around Hangzhou.
 */
package com.fendatra.ecarwash.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Seed {

    /** {id, name, parentId}; a province's id ends in 0000, a city's in 00. */
    private static final String[][] CATES = {
            {"330000", "浙江省", "0"}, {"440000", "广东省", "0"}, {"320000", "江苏省", "0"},
            {"330100", "杭州市", "330000"}, {"330200", "宁波市", "330000"},
            {"440100", "广州市", "440000"}, {"440300", "深圳市", "440000"},
            {"320100", "南京市", "320000"}, {"320500", "苏州市", "320000"},
            {"330102", "上城区", "330100"}, {"330106", "西湖区", "330100"}, {"330108", "滨江区", "330100"},
            {"330203", "海曙区", "330200"}, {"330212", "鄞州区", "330200"},
            {"440104", "越秀区", "440100"}, {"440106", "天河区", "440100"},
            {"440304", "福田区", "440300"}, {"440305", "南山区", "440300"},
            {"320102", "玄武区", "320100"}, {"320106", "鼓楼区", "320100"},
            {"320506", "吴中区", "320500"}, {"320508", "姑苏区", "320500"},
    };

    /** {cusName, phone, car, cleanType, remark, address, lat, lng, amount, bonus, coupon, payWay} */
    private static final String[][] ORDERS = {
            {"张先生", "13912340001", "浙A·12345 白色 大众朗逸", "普通洗车", "车内有儿童座椅，请勿移动", "杭州市西湖区文三路 478 号华星时代广场停车场", "30.2782", "120.1316", "30", "5", "0", "微信支付"},
            {"李女士", "13912340002", "浙A·6B789 黑色 丰田凯美瑞", "精致洗车", "轮毂重点清洗", "杭州市上城区解放路 158 号银泰百货地下车库", "30.2581", "120.1688", "58", "0", "10", "支付宝"},
            {"王先生", "13912340003", "浙A·D3322 红色 本田思域", "普通洗车", "", "杭州市拱墅区湖墅南路 186 号", "30.2903", "120.1492", "30", "0", "0", "微信支付"},
            {"赵女士", "13912340004", "浙A·88K66 白色 特斯拉 Model 3", "内饰清洁", "座椅为真皮，请用专用清洁剂", "杭州市滨江区江南大道 3850 号", "30.2109", "120.2118", "88", "10", "0", "支付宝"},
            {"陈先生", "13912340005", "浙A·5Q011 灰色 奥迪 A4L", "打蜡护理", "上午十点前完成", "杭州市西湖区西溪路 556 号", "30.2646", "120.1203", "128", "15", "20", "微信支付"},
            {"刘女士", "13912340006", "浙A·7M520 蓝色 大众 Polo", "普通洗车", "", "杭州市上城区延安路 98 号", "30.2525", "120.1663", "30", "0", "0", "微信支付"},
            {"杨先生", "13912340007", "浙A·F9090 黑色 宝马 3 系", "精致洗车", "后备箱不用清理", "杭州市西湖区天目山路 181 号", "30.2805", "120.1402", "58", "8", "0", "支付宝"},
            {"黄女士", "13912340008", "浙A·2C468 白色 日产轩逸", "普通洗车", "车停在 B2 层 168 号车位", "杭州市拱墅区莫干山路 100 号", "30.2851", "120.1567", "30", "3", "5", "微信支付"},
            {"周先生", "13912340009", "浙A·Z6677 银色 别克英朗", "内饰清洁", "", "杭州市江干区新塘路 58 号", "30.2717", "120.2003", "88", "0", "0", "支付宝"},
            {"吴女士", "13912340010", "浙A·3X851 白色 吉利博越", "精致洗车", "车内有宠物毛发", "杭州市余杭区文一西路 969 号", "30.2875", "120.0152", "58", "20", "0", "微信支付"},
            {"郑先生", "13912340011", "浙A·9T300 黑色 奔驰 C 级", "打蜡护理", "", "杭州市萧山区市心北路 857 号", "30.2264", "120.2637", "128", "0", "0", "支付宝"},
            {"孙女士", "13912340012", "浙A·1H234 红色 马自达 3", "普通洗车", "请电话联系后再洗", "杭州市西湖区古墩路 701 号", "30.2976", "120.0986", "30", "5", "0", "微信支付"},
    };

    private Seed() {
    }

    static void load(StubServer s) {
        for (String[] c : CATES) {
            String dept = c[2].equals("0") ? "1" : c[0].endsWith("00") ? "2" : "3";
            s.cates.add(new StubServer.Cate(c[0], c[1], dept, c[2]));
        }

        int[] colours = {0x2E86DE, 0x10AC84, 0xEE5253};
        for (int i = 0; i < colours.length; i++) {
            String path = "upload/banner" + (i + 1) + ".png";
            s.uploads.put(path, png(750, 300, colours[i]));
            s.banners.add(new String[]{"index", path});
        }

        s.configs.put("hotline", "400-800-1234");
        s.configs.put("aboutus", "<p>E点洗车是一家提供上门洗车服务的平台，技师就近接单，为车主提供专业、便捷的洗车服务。</p>");

        long now = System.currentTimeMillis(), hour = 3600_000L;
        String[][] messages = {
                {"1", "欢迎加入E点洗车", "完成实名认证后即可在首页抢单，服务完成后收入实时到账。"},
                {"2", "周末接单奖励", "本周六、周日每完成一单额外奖励5元，多劳多得。"},
                {"1", "提现规则说明", "单次提现满100元免手续费，低于100元收取2元手续费，1-3个工作日到账。"},
                {"2", "新技师专享", "注册满7天内完成10单，可获得洗车工具一套。"},
        };
        for (int i = 0; i < messages.length; i++) {
            StubServer.Message m = new StubServer.Message();
            m.type = messages[i][0];
            m.title = messages[i][1];
            m.content = messages[i][2];
            m.time = now - (messages.length - i) * 24 * hour;
            s.messages.add(m);
        }

        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
        for (int i = 0; i < ORDERS.length; i++) {
            String[] r = ORDERS[i];
            StubServer.Order o = new StubServer.Order();
            o.id = String.valueOf(1001 + i);
            o.code = "EC" + day + String.format("%04d", i + 1);
            o.cusName = r[0];
            o.phone = r[1];
            o.carInformation = r[2];
            o.cleanType = r[3];
            o.cleanRemark = r[4];
            o.addressName = r[5];
            o.lat = Double.parseDouble(r[6]);
            o.lng = Double.parseDouble(r[7]);
            o.orderAmount = new BigDecimal(r[8]);
            o.additiveBonus = new BigDecimal(r[9]);
            o.couponAmount = new BigDecimal(r[10]);
            o.payWay = r[11];
            o.createTime = now - (ORDERS.length - i) * 17 * 60_000L;
            s.orders.add(o);
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(d, "IHDR", header.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
